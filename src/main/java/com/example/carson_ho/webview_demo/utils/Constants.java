package com.example.carson_ho.webview_demo.utils;

/**
 * Values shown in the privacy terms of {@link com.example.carson_ho.webview_demo.Yssm}.
 */
public class Constants {

    /**
     * YssmTest requires each of these to appear in the consent terms text.
     */
    public static final String Company = "示例网络科技有限公司";

    public static final String Email = "privacy@example.com";

    public static final String Date = "2026年8月1日";
}
