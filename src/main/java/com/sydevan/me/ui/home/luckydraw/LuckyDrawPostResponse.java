/*
 * Empty response type: the lucky-draw submission result carries no fields.
 */
package com.sydevan.me.ui.home.luckydraw;

public class LuckyDrawPostResponse {
}
