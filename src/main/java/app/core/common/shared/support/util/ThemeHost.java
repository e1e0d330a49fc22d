package app.core.common.shared.support.util;

/** An activity whose status bar a screen colours (darkIcons: dark icons, for a light colour). */
public interface ThemeHost {
    void setStatusBarColor(int color, boolean darkIcons);
}
