package com.taldetor.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 文本格式化
 */

public class FormatUtil {

    /**
     * Keeps up to seven fraction digits and drops trailing zeros and a bare point: 21.00 gives
     * "21" and 1.123456789 gives "1.1234568". Symbols follow the default locale.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.#######");
    /**
     * Groups by three and keeps at most two fraction digits: 1234567.891 gives "1,234,567.89" and
     * 1000.5 gives "1,000.5".
     */
    private static final DecimalFormat DECIMAL_FORMAT2 = new DecimalFormat("###,###,###,###.##");

    /**
     * 格式化全部为前景色
     *
     * @param text
     * @param color
     * @return
     */
    public static CharSequence formatForegroundColor(CharSequence text, @ColorInt int color) {
        // The whole-text overloads span 0 to text.length(), so text must not be null.
        return formatForegroundColor(text, 0, text.length(), color);
    }

    /**
     * 格式化前景色
     *
     * @param text
     * @param start
     * @param end
     * @param color
     * @return
     */
    public static CharSequence formatForegroundColor(CharSequence text, int start, int end, @ColorInt int color) {
        // Every call builds a new SpannableString, so the input is left as it is. Spans already on
        // a Spanned input are carried over, which is why results of these methods can be chained
        // to stack styles.
        SpannableString resultText = new SpannableString(text);
        // start and end must satisfy 0 <= start <= end <= length, or setSpan throws.
        resultText.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }

    /**
     * 格式化全部为背景色
     *
     * @param text
     * @param color
     * @return
     */
    public static CharSequence formatBackgroundColor(CharSequence text, @ColorInt int color) {
        return formatBackgroundColor(text, 0, text.length(), color);
    }

    /**
     * 格式化背景色
     *
     * @param text
     * @param start
     * @param end
     * @param color
     * @return
     */
    public static CharSequence formatBackgroundColor(CharSequence text, int start, int end, @ColorInt int color) {
        SpannableString resultText = new SpannableString(text);
        resultText.setSpan(new BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }


    /**
     * 格式化点击事件
     *
     * @param text
     * @param clickListener
     */
    public static CharSequence formatClick(CharSequence text, View.OnClickListener clickListener) {
        // This overload passes lineColor 0 and no underline.
        return formatClick(text, false, 0, clickListener);
    }

    /**
     * 格式化点击事件
     *
     * @param text
     * @param isShowLine
     * @param lineColor
     * @param clickListener
     */
    public static CharSequence formatClick(CharSequence text, boolean isShowLine, @ColorInt int lineColor, View.OnClickListener clickListener) {
        return formatClick(text, 0, text.length(), isShowLine, lineColor, clickListener);
    }

    /**
     * 格式化点击事件
     *
     * @param text
     * @param start
     * @param end
     * @param isShowLine
     * @param lineColor
     * @param clickListener
     */
    public static CharSequence formatClick(CharSequence text, int start, int end, boolean isShowLine, @ColorInt int lineColor, View.OnClickListener clickListener) {
        // Clicks reach a ClickableSpan only when the TextView has a movement method such as
        // LinkMovementMethod.
        SpannableString resultText = new SpannableString(text);
        resultText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A null listener leaves the span styled but makes the click do nothing.
                if (clickListener == null) return;
                clickListener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // This replaces the default link look: the text is painted in lineColor, and it is
                // underlined only when isShowLine is set.
                ds.setColor(lineColor);
                ds.setUnderlineText(isShowLine);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }

    /**
     * 格式化相对文本尺寸
     *
     * @param text
     * @param proportion
     */
    public static CharSequence formatRelativeSize(CharSequence text, float proportion) {
        return formatRelativeSize(text, 0, text.length(), proportion);
    }

    /**
     * 格式化相对文本尺寸
     *
     * @param text
     * @param start
     * @param end
     * @param proportion
     */
    public static CharSequence formatRelativeSize(CharSequence text, int start, int end, float proportion) {
        SpannableString resultText = new SpannableString(text);
        resultText.setSpan(new RelativeSizeSpan(proportion), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }

    /**
     * 格式化绝对文本尺寸
     *
     * @param text
     * @param size
     */
    public static CharSequence formatAbsoluteSize(CharSequence text, int size) {
        return formatAbsoluteSize(text, 0, text.length(), size);
    }

    /**
     * 格式化绝对文本尺寸
     *
     * @param text
     * @param start
     * @param end
     * @param size
     */
    public static CharSequence formatAbsoluteSize(CharSequence text, int start, int end, int size) {
        SpannableString resultText = new SpannableString(text);
        resultText.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }

    /**
     * 格式化删除线
     *
     * @param text
     */
    public static CharSequence formatStrikethrough(CharSequence text) {
        return formatStrikethrough(text, 0, text.length());
    }

    /**
     * 格式化删除线
     *
     * @param text
     * @param start
     * @param end
     */
    public static CharSequence formatStrikethrough(CharSequence text, int start, int end) {
        SpannableString resultText = new SpannableString(text);
        resultText.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }

    /**
     * 格式化下划线
     *
     * @param text
     */
    public static CharSequence formatUnderline(CharSequence text) {
        return formatUnderline(text, 0, text.length());
    }

    /**
     * 格式化下划线
     *
     * @param text
     * @param start
     * @param end
     */
    public static CharSequence formatUnderline(CharSequence text, int start, int end) {
        SpannableString resultText = new SpannableString(text);
        resultText.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }

    /**
     * 格式化字体样式
     *
     * @param text
     * @param style
     */
    public static CharSequence formatStyle(CharSequence text, int style) {
        return formatStyle(text, 0, text.length(), style);
    }

    /**
     * 格式化字体样式
     *
     * @param text
     * @param start
     * @param end
     * @param style
     */
    public static CharSequence formatStyle(CharSequence text, int start, int end, int style) {
        SpannableString resultText = new SpannableString(text);
        resultText.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }


    /**
     * 拼接图片
     *
     * @param context
     * @param image   图片原始大小
     */
    public static CharSequence formatImage(Context context, @DrawableRes int image) {
        // Resource images default to ALIGN_BASELINE here, while the Bitmap overload uses
        // ALIGN_BOTTOM.
        return formatImage(context, image, ImageSpan.ALIGN_BASELINE);
    }

    /**
     * 拼接图片
     *
     * @param context
     * @param image
     * @param imageAlignment ALIGN_BASELINE基线对齐
     *                       ALIGN_BOTTOM底对齐（默认）
     *                       ALIGN_CENTER居中对齐
     */
    public static CharSequence formatImage(Context context, @DrawableRes int image, int imageAlignment) {
        return formatImage(context, image, 0, 0, 0, 0, 0, 0, imageAlignment);
    }

    /**
     * 拼接图片
     *
     * @param context           上下文
     * @param image             资源ID
     * @param width             默认为0，等于图片本身宽度+paddingLeft+paddingRight
     * @param height            默认为0，等于图片本身高度+paddingTop+paddingBottom
     * @param drawablePadLeft   画布左边的空白宽度
     * @param drawablePadTop    画布上边的空白高度
     * @param drawablePadRight  画布右边的空白宽度
     * @param drawablePadBottom 画布下边的空白高度
     * @param imageAlignment    ALIGN_BASELINE基线对齐
     *                          ALIGN_BOTTOM底对齐（默认）
     *                          ALIGN_CENTER居中对齐
     * @return
     */
    public static CharSequence formatImage(Context context, @DrawableRes int image,
                                           int width, int height,
                                           int drawablePadLeft, int drawablePadTop,
                                           int drawablePadRight, int drawablePadBottom,
                                           int imageAlignment) {
        Drawable drawable = ContextCompat.getDrawable(context, image);
        if (drawable != null) {
            drawable = new InsetDrawable(drawable, drawablePadLeft, drawablePadTop, drawablePadRight, drawablePadBottom);
            // The explicit size is used only when both width and height are positive. Otherwise
            // the intrinsic size is used.
            if (width > 0 && height > 0) {
                drawable.setBounds(0, 0,
                        width + drawablePadLeft + drawablePadRight,
                        height + drawablePadTop + drawablePadBottom);
            } else {
                // The right and bottom edges include both paddings. For example, a 24x24 image
                // with padLeft 4 and padRight 4 gets bounds (0, 0, 32, 24), so the span is 32 px
                // wide with the image drawn from x=4 to x=28.
                drawable.setBounds(0, 0,
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
            }
        }

        // The single space is the character the image is drawn in place of.
        SpannableString resultText = new SpannableString(" ");
        ImageSpan imgSpan = new ImageSpan(drawable, imageAlignment);
        resultText.setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }

    /**
     * 拼接图片
     *
     * @return
     */
    public static CharSequence formatImage(Context context, Bitmap imageBitmap) {
        return formatImage(context, " ", ImageSpan.ALIGN_BOTTOM, imageBitmap);
    }

    /**
     * 图片拼接
     *
     * @param holderText     占位的字符
     * @param imageAlignment ALIGN_BASELINE基线对齐
     *                       ALIGN_BOTTOM底对齐（默认）
     *                       ALIGN_CENTER居中对齐
     * @return
     */
    public static CharSequence formatImage(Context context, String holderText, int imageAlignment, Bitmap bitmap) {
        SpannableString resultText = new SpannableString(holderText);
        ImageSpan imgSpan = new ImageSpan(context, bitmap, imageAlignment);
        // The image covers the whole holderText, so it is drawn once in place of all of it.
        resultText.setSpan(imgSpan, 0, holderText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultText;
    }

    /**
     * 文本拼接（为空时使用默认文本）
     *
     * @param text        文本
     * @param defaultText 默认文本
     */
    public static CharSequence formatWhenEmpty(CharSequence text, CharSequence defaultText) {
        return formatWhenEmpty(text, defaultText, null, null);
    }

    /**
     * 文本拼接（为空时使用默认文本）
     *
     * @param text        文本
     * @param defaultText 默认文本
     */
    public static CharSequence formatWhenEmpty(CharSequence text, CharSequence defaultText, CharSequence suffixText) {
        return formatWhenEmpty(text, defaultText, null, suffixText);
    }

    /**
     * 文本拼接（为空时使用默认文本）
     *
     * @param text        文本
     * @param defaultText 默认文本
     * @param preffixText 前缀文本
     * @param suffixText  后缀文本
     */
    public static CharSequence formatWhenEmpty(CharSequence text, CharSequence defaultText, CharSequence preffixText, CharSequence suffixText) {
        // Only null and empty text count as empty here. contains() matches with equals, so any
        // empty text is matched as "".
        if (TextUtils.isEmpty(text) && text != null) text = "";
        List<CharSequence> invalidTexts = new ArrayList<>();
        invalidTexts.add(null);
        invalidTexts.add("");
        return format(text, defaultText, invalidTexts, preffixText, suffixText);
    }

    /**
     * 文本拼接
     *
     * @param text         文本
     * @param defaultText  默认文本
     * @param invalidTexts 无效文本集合
     */
    public static CharSequence format(CharSequence text, CharSequence defaultText, CharSequence[] invalidTexts) {
        // A null array becomes an empty list. With an empty list, format() returns text unchanged.
        if (invalidTexts == null) invalidTexts = new CharSequence[0];
        return format(text, defaultText, Arrays.asList(invalidTexts), null, null);
    }

    /**
     * 文本拼接
     *
     * @param text         文本
     * @param defaultText  默认文本
     * @param invalidTexts 无效文本集合
     * @param preffixText  前缀文本
     * @param suffixText   后缀文本
     */
    public static CharSequence format(CharSequence text, CharSequence defaultText, CharSequence[] invalidTexts, CharSequence preffixText, CharSequence suffixText) {
        if (invalidTexts == null) invalidTexts = new CharSequence[0];
        return format(text, defaultText, Arrays.asList(invalidTexts), preffixText, suffixText);
    }

    /**
     * 文本拼接
     *
     * @param text         文本
     * @param defaultText  默认文本
     * @param invalidTexts 无效文本集合
     * @param preffixText  前缀文本
     * @param suffixText   后缀文本
     */
    public static CharSequence format(CharSequence text, CharSequence defaultText, List<CharSequence> invalidTexts, CharSequence preffixText, CharSequence suffixText) {
        // With no invalid values, text is returned as it is, and defaultText, prefix and suffix
        // are all ignored.
        boolean isEffective = CollectionUtil.isNotEmpty(invalidTexts);
        if (isEffective) {
            if (invalidTexts.contains(text)) {
                // defaultText is returned bare, without prefix or suffix.
                return defaultText;
            } else {
                SpannableStringBuilder resultText = new SpannableStringBuilder();
                resultText.append(TextUtils.isEmpty(preffixText) ? "" : preffixText);
                // A null text gets here only when null is not in invalidTexts. It then adds
                // nothing, so the result is just prefix plus suffix.
                resultText.append(TextUtils.isEmpty(text) ? "" : text);
                resultText.append(TextUtils.isEmpty(suffixText) ? "" : suffixText);
                return resultText;
            }
        }
        return text;
    }

    /**
     * 当为正数时显示，负数和0时显示默认值
     *
     * @param amount           当前数值
     * @param defaultAmount    默认值
     * @param isRemoveInvalid0 是否删除无效的0（例如：21.00的最后两位00会被删除）
     * @return
     */
    public static CharSequence formatWhenNegativeZero(Double amount, CharSequence defaultAmount, boolean isRemoveInvalid0) {
        return formatWhenNegativeZero(amount, defaultAmount, isRemoveInvalid0, null);
    }

    /**
     * 当为正数时显示，负数和0时显示默认值
     *
     * @param amount           当前数值
     * @param defaultAmount    默认值
     * @param isRemoveInvalid0 是否删除无效的0
     * @param suffixText       后缀文本
     * @return
     */
    public static CharSequence formatWhenNegativeZero(Double amount, CharSequence defaultAmount, boolean isRemoveInvalid0, CharSequence suffixText) {
        return formatWhenNegativeZero(amount, defaultAmount, isRemoveInvalid0, null, suffixText);
    }

    /**
     * 当为正数时显示，负数和0时显示默认值
     *
     * @param amount           当前数值
     * @param defaultAmount    默认值
     * @param isRemoveInvalid0 是否删除无效的0
     * @param preffixText      前缀文本
     * @param suffixText       后缀文本
     * @return
     */
    public static CharSequence formatWhenNegativeZero(Double amount, CharSequence defaultAmount, boolean isRemoveInvalid0, CharSequence preffixText, CharSequence suffixText) {
        return format(amount, defaultAmount, a -> {
            // The null check comes before the comparison so that unboxing cannot throw. Null,
            // zero, negative values and NaN all fall back to defaultAmount.
            return a != null && a > 0;
        }, isRemoveInvalid0, preffixText, suffixText);
    }

    /**
     * 当为有效数字时显示
     *
     * @param amount           当前数值
     * @param defaultAmount    无效默认值
     * @param numberEffectOne  判断数值是否有效
     * @param isRemoveInvalid0 是否删除无效的0
     * @param preffixText      前缀文本
     * @param suffixText       后缀文本
     * @return
     */
    public static CharSequence format(Double amount, CharSequence defaultAmount, IConvertor.One<Double, Boolean> numberEffectOne, boolean isRemoveInvalid0, CharSequence preffixText, CharSequence suffixText) {
        // numberEffectOne must not be null. Whatever it accepts is formatted, including null,
        // which prints as "null" or, with zero removal, as "0".
        if (numberEffectOne.onHandle(amount)) {
            SpannableStringBuilder resultText = new SpannableStringBuilder();
            resultText.append(TextUtils.isEmpty(preffixText) ? "" : preffixText);
            // Without removal, Double.toString is used: 21.0 gives "21.0" and 1e7 gives "1.0E7".
            // With removal they become "21" and "10000000".
            resultText.append(isRemoveInvalid0 ? clearInvalidZero(amount, "0") : String.valueOf(amount));
            resultText.append(TextUtils.isEmpty(suffixText) ? "" : suffixText);
            return resultText;
        }
        return defaultAmount;
    }

    /**
     * 清除数字中无效的“0”
     *
     * @param amount       数字
     * @param defaultValue 为空或无法解析时的默认值
     * @return
     */
    public static String clearInvalidZero(Double amount, String defaultValue) {
        // A null Double becomes the string "null". That fails to parse, so defaultValue is
        // returned.
        return clearInvalidZero(String.valueOf(amount), defaultValue);
    }

    /**
     * 清除数字中无效的“0”（小数末尾的“0”）
     *
     * @param amount       数字
     * @param defaultValue 为空或无法解析时的默认值
     * @return
     */
    public static String clearInvalidZero(String amount, String defaultValue) {
        if (TextUtils.isEmpty(amount)) {
            return defaultValue;
        }
        try {
            // parseDouble accepts exponent forms such as "1.0E7". Any parse failure is logged and
            // defaultValue is returned.
            return DECIMAL_FORMAT.format(Double.parseDouble(amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 格式化金额（添加千位分隔符）
     *
     * @param amount       金额
     * @param defaultValue 为空或无法解析时的默认值
     */
    public static String formatMoney(Double amount, String defaultValue) {
        return formatMoney(String.valueOf(amount), defaultValue);
    }

    /**
     * 格式化金额（添加千位分隔符）
     *
     * @param amount       金额
     * @param defaultValue 为空或无法解析时的默认值
     */
    public static String formatMoney(String amount, String defaultValue) {
        if (TextUtils.isEmpty(amount)) {
            return defaultValue;
        }
        try {
            // For example, "1234567.891" gives "1,234,567.89".
            return DECIMAL_FORMAT2.format(Double.parseDouble(amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 拼接Url参数
     *
     * @param url    基础的URL
     * @param params 待拼接的参数
     * @return
     */
    public static String appendUrlParams(String url, Map<String, Object> params) {
        // A null or empty map returns url unchanged.
        if (CollectionUtil.isEmptyOrNull(params)) {
            return url;
        }
        StringBuilder resultUrl = new StringBuilder(url);
        Iterator<String> keys = params.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            // Entries with an empty key or a null value are skipped and add no separator.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            Object value = params.get(key);
            if (value == null) {
                continue;
            }
            // The first parameter adds "?" unless url already has one, and every later one adds
            // "&". Keys and values are appended as given, with no encoding, and values use
            // toString(). For example, ("a/p", {x=1}) gives "a/p?x=1", and order follows the map's
            // iteration.
            boolean isContains = resultUrl.toString().contains("?");
            if (isContains) {
                resultUrl.append("&");// 已经存在“？”，直接拼接
            } else {
                resultUrl.append("?");
            }
            resultUrl.append(key)
                    .append("=")
                    .append(value);
        }
        return resultUrl.toString();
    }

    /**
     * 内容拼接
     *
     * @param params
     */
    public static String append(String... params) {
        StringBuilder sb = new StringBuilder();
        for (String param : params) {
            // A null element is appended as "null".
            sb.append(param);
        }
        return sb.toString();
    }

    /**
     * 获取js方法
     *
     * @param params
     */
    public static String getJsFunction(String... params) {
        StringBuilder sb = new StringBuilder();
        // params[0] is the function name, so at least one element is required. ("f", "a", "b")
        // gives "javascript:f('a','b')" and ("f") gives "javascript:f()".
        sb.append("javascript:").append(params[0]).append("(");
        for (int i = 1; i < params.length; i++) {
            sb.append("'").append(params[i]).append("'");
            if (params.length > 2 && i < params.length - 1) {
                sb.append(",");// 存在多个参数
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * 获取显示DHMS格式化的时间
     *
     * @param timeStampMill 时间戳（毫秒）
     * @param dayName       天名称
     * @param hourName      小时名称
     * @param minuteName    分钟名称
     * @param secondName    秒名称
     * @return
     */
    public static String getShowDHMSDuration(long timeStampMill, String dayName, String hourName, String minuteName, String secondName) {
        // Milliseconds are truncated to whole seconds. The int cast wraps for durations past
        // Integer.MAX_VALUE seconds.
        int totalSecond = (int) (timeStampMill / 1000);
        int second = totalSecond % 60;
        int minute = totalSecond / 60 % 60;
        int hour = (totalSecond / 3600) % 24;
        // Days are not capped. For example, 90061000 ms is 90061 s, which is 1 day, 1 hour, 1
        // minute and 1 second.
        int day = totalSecond / 3600 / 24;
        // The names become part of the format pattern, so a '%' in them is read as a format
        // specifier.
        return String.format(Locale.getDefault(), "%02d" + dayName + "%02d" + hourName + "%02d" + minuteName + "%02d" + secondName, day, hour, minute, second);
    }

    /**
     * 获取显示HMS格式化的时间
     *
     * @param timeStampMill     时间戳（毫秒）
     * @param isWithHour        是否至少带小时（若小时为00，是否需要显示）
     * @param hourSuffixSymbol  小时后缀
     * @param minuteSuffixSymbol 分钟后缀
     * @param secondSuffixSymbol 秒后缀
     * @return
     */
    public static String getShowHMSDuration(long timeStampMill, boolean isWithHour, String hourSuffixSymbol, String minuteSuffixSymbol, String secondSuffixSymbol) {
        int totalSecond = (int) (timeStampMill / 1000);
        int second = totalSecond % 60;
        int minute = totalSecond / 60 % 60;
        // Hours are not wrapped at 24. With ":" suffixes, 90061000 ms gives "25:01:01:".
        int hour = totalSecond / 3600;
        StringBuilder formatTimePattern = new StringBuilder("%02d")
                .append(hourSuffixSymbol)
                .append("%02d")
                .append(minuteSuffixSymbol)
                .append("%02d")
                .append(secondSuffixSymbol);
        // The hour field is dropped only when isWithHour is false and the hour is 0. The pattern
        // built above is used only in the other branch.
        if (!isWithHour && hour <= 0) {
            return String.format(Locale.getDefault(), "%02d" + minuteSuffixSymbol + "%02d" + secondSuffixSymbol, minute, second);
        } else {
            return String.format(Locale.getDefault(), formatTimePattern.toString(), hour, minute, second);
        }
    }

    /**
     * 获取显示HM格式化的时间
     *
     * @param timeStampMill      时间戳（毫秒）
     * @param hourSuffixSymbol  小时后缀
     * @param minuteSuffixSymbol 分钟后缀
     * @return
     */
    public static String getShowHMDuration(long timeStampMill, String hourSuffixSymbol, String minuteSuffixSymbol) {
        int totalSecond = (int) (timeStampMill / 1000);
        int minute = totalSecond / 60 % 60;
        // Leftover seconds are discarded, so 3659000 ms shows 1 hour and 0 minutes.
        int hour = totalSecond / 3600;
        return String.format(Locale.getDefault(), "%02d" + hourSuffixSymbol + "%02d" + minuteSuffixSymbol, hour, minute);
    }


    /**
     * 获取显示MS格式化的时间
     *
     * @param timeStampMill      时间戳（毫秒）
     * @param minuteSuffixSymbol 分钟后缀
     * @param secondSuffixSymbol 秒后缀
     * @return
     */
    public static String getShowMSDuration(long timeStampMill, String minuteSuffixSymbol, String secondSuffixSymbol) {
        int totalSecond = (int) (timeStampMill / 1000);
        int second = totalSecond % 60;
        // Hours are dropped and minutes wrap at 60, so 3661000 ms shows 01 minute and 01 second.
        int minute = totalSecond / 60 % 60;
        return String.format(Locale.getDefault(), "%02d" + minuteSuffixSymbol + "%02d" + secondSuffixSymbol, minute, second);
    }

    /**
     * 获取显示MS格式化的时间
     *
     * @param totalSecond        总秒数
     * @param minuteSuffixSymbol 分钟后缀
     * @param secondSuffixSymbol 秒后缀
     * @return
     */
    public static String getShowMSDurationForSecond(long totalSecond, String minuteSuffixSymbol, String secondSuffixSymbol) {
        // Takes seconds, not milliseconds. The arithmetic is done in long before the cast.
        int second = (int) (totalSecond % 60);
        int minute = (int) (totalSecond / 60 % 60);
        return String.format(Locale.getDefault(), "%02d" + minuteSuffixSymbol + "%02d" + secondSuffixSymbol, minute, second);
    }

    /**
     * 解码URL
     *
     * @param encodeUrl
     */
    public static String decodeURL(String encodeUrl, String defaultUrl) {
        // Empty input gives defaultUrl.
        if (TextUtils.isEmpty(encodeUrl)) return defaultUrl;
        try {
            // This also turns "+" into a space.
            return URLDecoder.decode(encodeUrl, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If decoding fails, for example on a malformed "%" sequence, the input is returned
        // undecoded, not defaultUrl.
        return encodeUrl;
    }

    /**
     * 获取格式化后的存储空间大小
     *
     * @param space
     * @param decimalCount
     * @param isRemoveEndZero
     * @return
     */
    public static String getFormatSpace(double space, int decimalCount, boolean isRemoveEndZero) {
        // space is taken as KB, and each step up divides by 1024. decimalCount must be 0 or more,
        // or String.format throws. For example, 1536 with 2 decimals gives "1.50MB", or "1.5MB"
        // when end zeros are removed.
        String formatPattern = "%." + decimalCount + "f";
        Locale locale = isRemoveEndZero ? Locale.ROOT : Locale.getDefault();
        if (space < 1024) {
            String kb = String.format(locale, formatPattern, space);
            return (isRemoveEndZero ? FormatUtil.clearInvalidZero(kb, "0") : kb) + "KB";
        }
        if (space < 1024 * 1024) {
            String mb = String.format(locale, formatPattern, space / 1024);
            return (isRemoveEndZero ? FormatUtil.clearInvalidZero(mb, "0") : mb) + "MB";
        }
        if (space < 1024 * 1024 * 1024) {
            String gb = String.format(locale, formatPattern, space / 1024 / 1024);
            return (isRemoveEndZero ? FormatUtil.clearInvalidZero(gb, "0") : gb) + "GB";
        }
        String tb = String.format(locale, formatPattern, space / 1024 / 1024 / 1024);
        return (isRemoveEndZero ? FormatUtil.clearInvalidZero(tb, "0") : tb) + "TB";
    }
}
