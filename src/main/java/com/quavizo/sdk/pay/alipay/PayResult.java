/*
 * Scans the raw text with one pattern and keeps the three known parts; unknown names are skipped,
 * and any part that is missing stays null.
 */
package com.quavizo.sdk.pay.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A payment's raw result, "resultStatus={..};memo={..};result={..}", split into its parts.
 */
public class PayResult {
    /**
     * The lazy value ends at the brace that comes before the next ;name={ or the end of the text,
     * so "memo={a}b};result={x}" gives a memo of a}b.
     */
    private static final Pattern PART = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)");

    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(String raw) {
        Matcher m = PART.matcher(raw == null ? "" : raw);
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) {
                resultStatus = m.group(2);
            } else if ("result".equals(m.group(1))) {
                result = m.group(2);
            } else if ("memo".equals(m.group(1))) {
                memo = m.group(2);
            }
        }
    }
}
