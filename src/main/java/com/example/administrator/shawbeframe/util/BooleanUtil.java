/*
 * Validates strings against fixed formats (email, image URL, URL, mobile and landline numbers, ID
 * card numbers, digits, Chinese characters) and checks bank card numbers with the Luhn checksum.
 * Every check except isContainChinese first rejects null or empty input through TextUtils. It then
 * matches the whole string against a pattern that getPattern compiles from one of the int codes.
 * isContainChinese skips that guard and searches for a single occurrence instead, and isNoMobile
 * simply negates isMobile.
 */
package com.example.administrator.shawbeframe.util;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 对象判断操作工具类
 */
public class BooleanUtil {
    /**
     * Private selectors for getPattern's switch, one per pattern.
     */
    private static final int EMAIL_REGEX = 0;
    private static final int IMG_URL_REGEX = 1;
    private static final int URL_REGEX = 2;
    private static final int MOBILE_REGEX = 3;
    private static final int ID_CARD_REGEX = 4;
    private static final int NUMBER_REGEX = 5;
    private static final int FIXED_LINE = 6;
    private static final int CONTAIN_CHINESE = 7;

    /**
     * Compiles a new Pattern on every call; nothing is cached.
     */
    private static Pattern getPattern(@RegexCode int code) {
        String regStr = "";
        switch (code) {
            case EMAIL_REGEX:
                regStr = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
                break;
            case IMG_URL_REGEX:
                // Under matches() this accepts any string ending in one of these lowercase
                // extensions, e.g. "a/b.png" but not "a/b.PNG" or "a/b.png?x=1".
                regStr = ".*?(gif|jpeg|png|jpg|bmp)";
                break;
            case URL_REGEX:
                regStr = "^(https|http)://.*?$(net|com|.com.cn|org|me|)";
                break;
            case MOBILE_REGEX:
                // Accepts eleven digits starting 13, 15, 17, 18 or 19; after 15 the third digit
                // may be any digit but 4, so "15412345678" fails while "15812345678" passes.
                regStr = "^((13[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
                break;
            case ID_CARD_REGEX:
                // Allows two forms: 18 characters with a year starting 18, 19 or 2x, or 15 digits
                // with a two-digit year. The last character must only be a digit or X/x and is not
                // checked against the others.
                regStr = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
                break;
            case NUMBER_REGEX:
                // This pattern also matches an empty string, which isNumber rejects first; signs,
                // decimal points and non-ASCII digits fail.
                regStr = "[0-9]*";
                break;
            case FIXED_LINE:
                // Allows an optional 2–4 digit area code, a 3–8 digit number and up to two more
                // groups, joined by an optional -, _, fullwidth hyphen or dash; the second
                // alternative is 11 digits starting 13 or 15, with an optional leading 0.
                regStr = "(^(\\d{2,4}[-_－—]?)?\\d{3,8}([-_－—]?\\d{3,8})?([-_－—]?\\d{1,7})?$)|(^0?1[35]\\d{9}$)";
                break;
            case CONTAIN_CHINESE:
                // Matches one character of the basic CJK ideograph block; isContainChinese uses
                // find(), so a single such character is enough.
                regStr = "[\\u4e00-\\u9fa5]";
                break;
            default:
                break;
        }
        return Pattern.compile(regStr);
    }

    /**
     * 是否为空
     *
     * @param str
     * @return
     */
    public static boolean isNull(String str) {
        // True for null or length 0; a string of spaces counts as having a value.
        return TextUtils.isEmpty(str);
    }

    /**
     * 是否为有值
     *
     * @param str
     * @return
     */
    public static boolean isNoNull(String str) {
        return !TextUtils.isEmpty(str);
    }

    /**
     * 是否为有值
     *
     * @param o
     * @return
     */
    public static boolean isNoNull(Object o) {
        return o != null;
    }

    /**
     * 是否为null
     *
     * @param o
     * @return
     */
    public static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * 判断是否是邮箱
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        // A String argument binds to the String overload of isNull, so empty strings are rejected
        // as well as null.
        return !isNull(email) && getPattern(EMAIL_REGEX).matcher(email).matches();
    }

    /**
     * 判断是否是图片url
     *
     * @param str
     * @return
     */
    public static boolean isImgUrl(String str) {
        return !isNull(str) && getPattern(IMG_URL_REGEX).matcher(str).matches();
    }

    /**
     * 判断是否是url
     *
     * @param str
     * @return
     */
    public static boolean isUrl(String str) {
        return !isNull(str) && getPattern(URL_REGEX).matcher(str).matches();
    }

    /**
     * 判断是否是手机号码
     *
     * @param mobile
     * @return
     */
    public static boolean isMobile(String mobile) {
        return !isNull(mobile) && getPattern(MOBILE_REGEX).matcher(mobile).matches();
    }

    /**
     * 判断是否是手机号码或固定电话号码
     *
     * @param con
     * @return
     */
    public static boolean isPhone(String con) {
        return !isNull(con) && (getPattern(MOBILE_REGEX).matcher(con).matches() || getPattern(FIXED_LINE).matcher(con).matches());
    }

    /**
     * 判断是否是身份证号码
     *
     * @param idCard
     * @return
     */
    public static boolean isIDCard(String idCard) {
        return !isNull(idCard) && getPattern(ID_CARD_REGEX).matcher(idCard).matches();
    }

    /**
     * 判断是否是数字
     *
     * @param numb
     * @return
     */
    public static boolean isNumber(String numb) {
        return !isNull(numb) && getPattern(NUMBER_REGEX).matcher(numb).matches();
    }

    /**
     * 判断是否包含中文字符
     *
     * @param str
     * @return
     */
    public static boolean isContainChinese(String str) {
        Matcher m = getPattern(CONTAIN_CHINESE).matcher(str);
        return m.find() ? true : false;
    }

    /**
     * 判断是否不是手机号码
     *
     * @param mobile
     * @return
     */
    public static boolean isNoMobile(String mobile) {
        // Also true for null or empty input, since isMobile returns false there.
        return !isMobile(mobile);
    }

    /**
     * 判断是否是银行卡号
     *
     * @param bankCard
     * @return
     */
    public static boolean isBankCard(String bankCard) {
        if (isNoNull(bankCard)) {
            // The last character is taken as the check digit and the rest as the body, e.g.
            // "79927398713" splits into "7992739871" and '3'. A one-character input leaves an
            // empty body and returns false.
            char bit = getBankCardCheckCode(
                    bankCard.substring(0, bankCard.length() - 1));

            if (bit == 'N') {
                return false;
            }
            return (bankCard.charAt(bankCard.length() - 1) == bit);

        }
        return false;
    }

    public static char getBankCardCheckCode(String nonCheckCodeCardId) {
        // Returns 'N' for a null, blank or non-digit body.
        if (nonCheckCodeCardId == null
                || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            // 如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // Walks right to left; j counts from the body's last digit, which is doubled because the
        // check digit will sit to its right.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                // Adds the digits of a doubled value: 8 doubles to 16, giving 1 + 6 = 7.
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Picks the digit that brings the total to a multiple of 10: for "7992739871" the sum is
        // 67, so 10 - 7 gives '3'; a sum already divisible by 10 gives '0'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    // 正则表达式
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegexCode {
    }
}
