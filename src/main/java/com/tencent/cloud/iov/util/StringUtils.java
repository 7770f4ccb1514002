/*
 * String helpers for null and blank handling, UTF-8 byte length, comma-joined lists, little-endian
 * int bytes, HTML img src handling and masking of personal data. Every masking method goes through
 * replaceString, which checks its [start, end) range and leaves the buffer unchanged when the
 * range is invalid, so inputs that are too short come back unmasked. Each img helper uses the same
 * two regexes: the outer one captures the tag body as group 2, and the inner one captures the
 * quoted src value as group 3. A leading "http" separates network images from local ones.
 */
package com.tencent.cloud.iov.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.ScreenUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String工具类
 */
public class StringUtils {
    /**
     * 以xx分割的String的Splitter
     */
    private static final String LIST_STRING_SPLITTER = ",";
    /**
     * 车辆信息长度阈值：超过该长度按车辆识别代码隐藏，否则按发动机号隐藏
     */
    private static final int HIDE_INFO_MAX_LENGTH = 8;
    /**
     * 隐藏15位身份证号码
     */
    private static final String HIDE_ID_15 = "*******";
    /**
     * 隐藏18位身份证号码
     */
    private static final String HIDE_ID_18 = "**********";
    /**
     * 隐藏手机号
     */
    private static final String HIDE_PHONE = "****";
    /**
     * 隐藏车辆识别代码：保留前3位及末3位字符，中间显示为*
     */
    private static final String HIDE_CAR_ID = "********";
    /**
     * 隐藏发动机号：显示前2位字符及末尾1位字符，其余显示为*
     */
    private static final String HIDE_ENGINE_ID = "*****";
    /**
     * 隐藏车主姓名 显示第一个,其余显示为*
     */
    private static final String HIDE_OWNER_NAME = "*";

    /**
     * 将null转为“”
     */
    public static String emptyIfNull(String val) {
        return val == null ? "" : val;
    }

    /**
     * 格式化字符串
     *
     * @param format 格式
     * @param args   填充的参数
     * @return 格式化结果
     */
    public static String format(String format, Object... args) {
        // Locale.getDefault() governs locale-sensitive conversions such as the decimal separator
        // in %f.
        return String.format(Locale.getDefault(), format, args);
    }

    /**
     * 获取当前字符串的字节长度
     *
     * @param str 要计算的字符串
     * @return 字节长度
     */
    public static int getCharacterSetLength(String str) {
        int length = 0;
        if (str != null) {
            try {
                // Counts UTF-8 bytes rather than chars, so a Chinese character counts 3 and "车A"
                // gives 4.
                length = str.getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return length;
    }

    /**
     * 获取本地Img的url
     *
     * @param htmlStr
     * @return
     */
    public static List<String> getLocalImgStr(String htmlStr) {
        List<String> imgStr = new ArrayList<>();
        Pattern pattern;
        Matcher matcher;
        // The lazy (.*?) stops at the first closing alternative, so group 2 holds only the tag's
        // attributes.
        String patternStr = "<(img|IMG)(.*?)(>|></img>|/>)";
        pattern = Pattern.compile(patternStr);
        matcher = pattern.matcher(htmlStr);
        boolean result = matcher.find();
        while (result) {
            String img = matcher.group(2);
            // 匹配src
            Matcher matcherSrc = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')").matcher(img);
            // Only the first src in each tag is checked, and values not starting with "http"
            // (which also covers "https") count as local.
            if (matcherSrc.find() && !matcherSrc.group(3).startsWith("http")) {
                imgStr.add(matcherSrc.group(3));
            }
            result = matcher.find();
        }
        return imgStr;
    }


    /**
     * 获取网络Img的url
     *
     * @param htmlStr
     * @return
     */
    public static List<String> getNetImgStr(String htmlStr) {
        List<String> imgStr = new ArrayList<>();
        Pattern pattern;
        Matcher matcher;
        String patternStr = "<(img|IMG)(.*?)(>|></img>|/>)";
        pattern = Pattern.compile(patternStr);
        matcher = pattern.matcher(htmlStr);
        boolean result = matcher.find();
        while (result) {
            String img = matcher.group(2);
            // 匹配src
            Matcher matcherSrc = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')").matcher(img);
            // Inverse of getLocalImgStr's test: only srcs starting with "http" are collected.
            if (matcherSrc.find() && matcherSrc.group(3).startsWith("http")) {
                imgStr.add(matcherSrc.group(3));
            }
            result = matcher.find();
        }
        return imgStr;
    }

    /**
     * 替换HTML中的img标签内容
     *
     * @param htmlStr
     * @param list
     * @return
     */
    public static String replaceImgStr(String htmlStr, List<String> list) {
        Pattern pattern;
        Matcher matcher;
        String patternStr = "<(img|IMG)(.*?)(>|></img>|/>)";
        pattern = Pattern.compile(patternStr);
        matcher = pattern.matcher(htmlStr);
        boolean result = matcher.find();
        int i = 0;
        while (result) {
            String img = matcher.group(2);
            // 匹配src
            Matcher matcherSrc = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')").matcher(img);
            if (matcherSrc.find()) {
                String tempStr = matcherSrc.group(3);
                if (!tempStr.startsWith("http")) {
                    // The matcher still scans the original string, because it was built before
                    // htmlStr is reassigned. list is read in the order local srcs are found, so it
                    // needs at least as many entries as getLocalImgStr returns for the same HTML,
                    // otherwise get(i) throws. String.replace changes every occurrence of that src
                    // text.
                    htmlStr = htmlStr.replace(matcherSrc.group(3), list.get(i));
                    i++;
                }
            }
            result = matcher.find();
        }
        return htmlStr;
    }

    /**
     * 替换HTML中的img标签内容
     *
     * @param htmlStr
     * @param map
     * @return
     */
    public static String replaceImgStr(String htmlStr, ArrayMap<String, String> map) {
        Pattern pattern;
        Matcher matcher;
        String patternStr = "<(img|IMG)(.*?)(>|></img>|/>)";
        pattern = Pattern.compile(patternStr);
        matcher = pattern.matcher(htmlStr);
        boolean result = matcher.find();
        while (result) {
            String img = matcher.group(2);
            // 匹配src
            Matcher matcherSrc = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')").matcher(img);
            if (matcherSrc.find()) {
                String tempStr = matcherSrc.group(3);
                if (!TextUtils.isEmpty(tempStr)) {
                    if (!tempStr.startsWith("http")) {
                        // Local srcs with no entry in the map are left as they are.
                        if (map.containsKey(tempStr)) {
                            htmlStr = htmlStr.replace(tempStr, map.get(tempStr));
                        }
                    }
                }
            }
            result = matcher.find();
        }
        return htmlStr;
    }

    /**
     * 将int按小端序转化为byte数组
     *
     * @param num
     * @return
     */
    public static byte[] intToBytes(int num) {
        byte[] bytes = new byte[4];
        // Least significant byte first: 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}.
        bytes[0] = (byte) (num & 0xff);
        bytes[1] = (byte) ((num >> 8) & 0xff);
        bytes[2] = (byte) ((num >> 16) & 0xff);
        bytes[3] = (byte) ((num >> 24) & 0xff);
        return bytes;
    }

    private StringUtils() {
    }

    /**
     * 获取当前字符串
     * 返回true说明null，或者是空字符
     */
    public static boolean isEmpty(String text) {
        // TextUtils.isEmpty already treats null as empty; a string of spaces is not empty here.
        return text == null || TextUtils.isEmpty(text);
    }

    /**
     * 去掉空白字符
     */
    public static String replaceBlank(String text) {
        String dest = "";
        if (text != null) {
            // The \s* alternative matches any run of whitespace, so "a b\n" becomes "ab"; a null
            // text gives "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(text);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 拼接的String to list
     *
     * @param str
     * @param <T>
     * @return
     */
    public static <T> List<T> stringToList(String str) {
        if (TextUtils.isEmpty(str)) {
            // Collections.emptyList() is immutable, so callers that add to the result of an empty
            // input get UnsupportedOperationException.
            return Collections.emptyList();
        } else {
            List<T> list = new ArrayList<>();
            for (String item : str.split(LIST_STRING_SPLITTER)) {
                // The cast is unchecked, so the elements are always Strings whatever T is; split
                // also drops trailing empty items, so "a,b," gives [a, b].
                list.add((T) item);
            }
            return list;
        }
    }

    /**
     * list to 拼接的String
     *
     * @param list
     * @param <T>
     * @return
     */
    public static <T> String listToString(List<T> list) {
        if (list == null || list.isEmpty()) {
            // An empty list gives null, not "".
            return null;
        } else {
            StringBuilder resultStr = new StringBuilder();
            for (T s : list) {
                resultStr.append(s).append(LIST_STRING_SPLITTER);
            }
            String tempStr = resultStr.toString();
            // Cuts off the trailing comma, so [a, b] gives "a,b"; a null element is appended as
            // "null".
            return tempStr.substring(0, tempStr.length() - 1);
        }
    }

    /**
     * 隐藏信息：若超过8位，则保留前3位及末3位字符，中间替换为********；
     * 若不超过8位，则显示前2位字符及末尾1位字符，中间替换为*****
     *
     * @param str
     * @return
     */
    public static String hideCarInfo(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(str);
        // Longer than 8: a 17-character code keeps 3 characters at each end with 8 stars between,
        // 14 characters in all. Otherwise "ABCDEFG" has [2, 6) replaced, giving "AB*****G"; at
        // length 3 or less the range is empty, so the text is returned unchanged.
        if (str.length() > HIDE_INFO_MAX_LENGTH) {
            replaceString(stringBuffer, 3, str.length() - 3, HIDE_CAR_ID);
        } else {
            replaceString(stringBuffer, 2, str.length() - 1, HIDE_ENGINE_ID);
        }
        return stringBuffer.toString();
    }

    /**
     * 将[start, end)区间替换为指定字符串
     *
     * @param stringBuffer
     * @param start
     * @param end
     * @param str
     * @return 区间有效并已替换时为true
     */
    public static boolean replaceString(StringBuffer stringBuffer, int start, int end,
                                         String str) {
        // Rejects an empty buffer, negative start, an empty or reversed range, and an end past the
        // buffer's length, leaving the buffer unchanged in each case.
        if (TextUtils.isEmpty(stringBuffer) || start < 0 || start >= end
                || end > stringBuffer.length()) {
            return false;
        }
        stringBuffer.replace(start, end, str);
        return true;
    }

    /**
     * 将[start, end)区间的每个字符替换为指定字符
     *
     * @param stringBuffer
     * @param start
     * @param end
     * @param c
     * @return 区间有效并已替换时为true
     */
    public static boolean replaceString(StringBuffer stringBuffer, int start, int end, char c) {
        if (TextUtils.isEmpty(stringBuffer) || start < 0 || start >= end
                || end > stringBuffer.length()) {
            return false;
        }
        StringBuffer mask = new StringBuffer();
        // The mask is as long as the range, so the length is kept; the String overload instead
        // puts a fixed-length string in place of the range.
        for (int i = 0; i < end - start; i++) {
            mask.append(c);
        }
        stringBuffer.replace(start, end, mask.toString());
        return true;
    }

    /**
     * 隐藏信息：显示一半，其余显示为*
     *
     * @param str
     * @return
     */
    public static String hideHalfInfo(String str) {
        // A single character gives "" rather than a masked character.
        if (TextUtils.isEmpty(str) || str.length() == 1) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        // The first length/2 characters become stars, so "abcde" gives "**cde".
        int lessThanHalf = str.length() / 2;
        for (int i = 0; i < lessThanHalf; i++) {
            stringBuilder.append("*");
        }
        String subStr = str.substring(lessThanHalf);
        stringBuilder.append(subStr);
        return stringBuilder.toString();
    }

    /**
     * 隐藏证件号: 15位或18位证件号显示前4位及末4位字符，其余显示为*
     *
     * @param str
     * @return
     */
    public static String hideId(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(str);
        int length = str.length();
        // Only lengths 15 and 18 are masked, each keeping 4 characters at both ends; any other
        // length comes back as it is.
        if (length == 15) {
            replaceString(stringBuffer, 4, length - 4, HIDE_ID_15);
        } else if (length == 18) {
            replaceString(stringBuffer, 4, length - 4, HIDE_ID_18);
        }
        return stringBuffer.toString();
    }

    /**
     * 隐藏手机号：显示手机号前3位字符及末4位字符
     *
     * @param str
     * @return
     */
    public static String hidePhone(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(str);
        // "13812345678" has [3, 7) replaced, giving "138****5678"; inputs shorter than 8
        // characters give an invalid range and stay unchanged.
        replaceString(stringBuffer, 3, str.length() - 4, HIDE_PHONE);
        return stringBuffer.toString();
    }

    /**
     * 隐藏车主姓名 首字符显示为*，其余照常显示
     *
     * @param str
     * @return
     */
    public static String hideOwnerName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(str);
        // The first character becomes one star, so "张三" gives "*三".
        replaceString(stringBuffer, 0, 1, HIDE_OWNER_NAME);
        return stringBuffer.toString();
    }

    /**
     * 替换图片大小为屏幕大小
     *
     * @param htmlStr
     * @return
     */
    public static String replaceImgSizeStr(String htmlStr, Context context) {
        // Records the URLs already given a suffix; String.replace already changes every
        // occurrence, so a URL repeated in another tag must not be suffixed again.
        List<String> replacedSrc = new ArrayList<>();
        Pattern pattern;
        Matcher matcher;
        String patternStr = "<(img|IMG)(.*?)(>|></img>|/>)";
        pattern = Pattern.compile(patternStr);
        matcher = pattern.matcher(htmlStr);
        boolean result = matcher.find();
        while (result) {
            String img = matcher.group(2);
            // 匹配src
            Matcher matcherSrc = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')").matcher(img);
            if (matcherSrc.find()) {
                //替换图片的宽和高
                if (matcherSrc.group(3).startsWith("https://")) {
                    if (!matcherSrc.group(3).endsWith("x") && !replacedSrc.contains(matcherSrc.group(3))) {
                        replacedSrc.add(matcherSrc.group(3));
                        // The suffix carries the current screen width, so a width of 1080 gives
                        // "url?imageMogr2/thumbnail/1080x". A URL already ending in "x" is skipped
                        // by the check above.
                        htmlStr = htmlStr.replace(matcherSrc.group(3), matcherSrc.group(3) +
                                "?imageMogr2/thumbnail/" + ScreenUtils.getScreenWidth() + "x");
                    }
                }
            }
            result = matcher.find();
        }
        return htmlStr;
    }
}
