package app.common;

/**
 * The search configuration of a home widget. No caller reads its content yet, so it holds no
 * fields.
 */
public class SearchTerm {
}
