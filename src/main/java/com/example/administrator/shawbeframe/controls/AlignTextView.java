/*
 * Justifies text by doing its own line wrapping, character by character against the content width,
 * instead of using the Layout. The text is cut into paragraphs on "\r\n" or "\n\n", and a
 * paragraph's leading whitespace is kept as the indent of its first line. Each paragraph is then
 * cut into items on "\n". Items with Latin letters or digits are rebuilt word by word and wrapped,
 * and each full line goes to drawLineText, which keeps letter or digit runs whole. Other items
 * wrap per character through drawLineChineseText. The last line of every item is drawn
 * unjustified. textHeight and lineWidth carry the pen position across all of these steps.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlignTextView extends AppCompatTextView {
  private boolean isTextJustify = true;


  public AlignTextView(Context context) {
    super(context);
  }

  public AlignTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  //设置是否需要两端对齐   true 两端对齐
  public void setTextJustify(boolean isTextJustify) {
    this.isTextJustify = isTextJustify;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (!isTextJustify) {
      super.onDraw(canvas);
    } else {
      drawTextWithJustify(canvas);
    }
  }

  /**
   * The slack is spread over length - 1 gaps: a 10-character line that is 18px short of the width
   * gets 2px after each character.
   */
  private void drawLineChineseText(Canvas canvas, StringBuffer lineContent, int y,
                                   TextPaint textPaint, boolean isNeedJustify) {
    float start = getPaddingLeft();
    if (isNeedJustify) {
      int paddingLength = getWidth() - getPaddingLeft() - getPaddingRight();
      float scan = paddingLength - textPaint.measureText(lineContent.toString());
      float space = scan / (lineContent.length() - 1);
      for (int i = 0; i < lineContent.length(); i++) {
        char character = lineContent.charAt(i);
        float charLen = textPaint.measureText(String.valueOf(character));
        canvas.drawText(String.valueOf(character), start, y, textPaint);
        start += charLen + space;
      }
    } else {
      if (!TextUtils.isEmpty(lineContent.toString()))
        canvas.drawText(lineContent.toString(), start, y, textPaint);
    }
  }

  private void drawLineText(Canvas canvas, StringBuffer lineContent, int y,
                            TextPaint textPaint, boolean isNeedJustify) {
    float start = getPaddingLeft();
    if (isNeedJustify) {
      int paddingLength = getWidth() - getPaddingLeft() - getPaddingRight();
      float lineContentLen = textPaint.measureText(lineContent.toString());
      // Words are the units: a token made only of letters, or only of digits, counts as one unit,
      // while any other token counts one unit per char. "hello 世界" gives 1 + 2 = 3 units and 2
      // gaps. A mixed token such as "abc123" matches neither case, so its characters are spaced
      // one by one.
      String[] spaceStr = lineContent.toString().split(" ");
      int spaceLength = 0;
      for (String str : spaceStr) {
        if (isLetterOrNumber(str)) {
          spaceLength = spaceLength + 1;
        } else {
          spaceLength = spaceLength + str.length();
        }
      }
      spaceLength = spaceLength - 1;
      float scan = paddingLength - lineContentLen;
      float space = scan / spaceLength;

      for (int i = 0; i < spaceStr.length; i++) {
        String str = spaceStr[i];
        String drawStr = str;
        // Each token except the last is drawn with its separating space attached, so the space's
        // width sits inside the unit rather than being added as a gap.
        if (i < spaceStr.length - 1) drawStr = str + " ";
        //整段字母或数字作为一个整体绘制
        if (isLetterOrNumber(str)) {
          float charLen = textPaint.measureText(drawStr);
          canvas.drawText(drawStr, start, y, textPaint);
          start += charLen + space;
        } else {
          char[] charArray = drawStr.toCharArray();
          for (int j = 0; j < charArray.length; j++) {
            float charLen = textPaint.measureText(String.valueOf(charArray[j]));
            canvas.drawText(String.valueOf(charArray[j]), start, y, textPaint);
            start += charLen + space;
          }
        }
      }
    } else {
      if (!TextUtils.isEmpty(lineContent.toString()))
        canvas.drawText(lineContent.toString(), start, y, textPaint);
    }
  }

  private void drawTextWithJustify(Canvas canvas) {
    TextPaint textPaint = getPaint();
    textPaint.setColor(getCurrentTextColor());
    String text = getText().toString();
    int curPageContentLength = getWidth() - getPaddingLeft() - getPaddingRight();
    if (TextUtils.isEmpty(text)) {
      return;
    }
    // The baseline starts at top padding plus text size and moves down by getLineHeight after
    // every drawn line.
    int textHeight = (int) (getPaddingTop() + getTextSize());
    StringBuffer lineStr = new StringBuffer();
    // Text is trimmed at the end first, so trailing blank lines do not produce an empty last
    // paragraph.
    String[] spaceStr = trimEnd(text).split("\r\n|\n\n");
    float lineWidth = 0;

    for (String str : spaceStr) {
      if (TextUtils.isEmpty(str)) {
        continue;
      }
      if (lineStr.length() > 0) {
        lineStr.delete(0, lineStr.length());
      }

      // Leading whitespace of the paragraph (chars with code 32 or less) becomes the first line's
      // indent, and its width seeds lineWidth so the leading-space skip below does not drop it.
      String initSpace = obtainInitSpace(trimEnd(str));

      if (!TextUtils.isEmpty(initSpace)) {
        lineStr.append(initSpace);
        lineWidth = textPaint.measureText(initSpace);
      }

      String[] line = str.split("\n");
      for (String item : line) {
        if (TextUtils.isEmpty(item)) continue;
        if (isContainsLetterOrNumber(item)) {

          int beforeType = 0;//1数字 2字母

          StringBuffer letterOrNumber = new StringBuffer();
          String[] letterOrNumberStr = trimEnd(item).split(" ");
          for (String splitStr : letterOrNumberStr) {
            if (TextUtils.isEmpty(splitStr)) continue;

            // The string is rebuilt from its space-separated tokens with whitespace removed inside
            // them. A space goes back in only between a token ending in a digit and one starting
            // with a digit, or between letter and letter. So "abc def" stays as it is, while "中文
            // abc" becomes "中文abc".
            splitStr = splitStr.replaceAll("\\s*", "");
            if (TextUtils.isEmpty(splitStr)) continue;
            String firstStr = splitStr.substring(0, 1);

            if (beforeType == 1 && isNumber(firstStr)) {
              letterOrNumber.append(" ");
            } else if (beforeType == 2 && isLetters(firstStr)) {
              letterOrNumber.append(" ");
            }
            String endStr = splitStr.substring(splitStr.length() - 1, splitStr.length());
            // 1 means the token ended in a digit, 2 in a letter, and 0 in anything else. These are
            // only checked on single characters.
            beforeType = (isNumber(endStr)) ? 1 : ((isLetters(endStr)) ? 2 : 0);
            letterOrNumber.append(splitStr);
          }

          char[] charArray = letterOrNumber.toString().toCharArray();

          for (char character : charArray) {
            if (lineWidth == 0f && character <= 32)//去掉开头的空格
              continue;
            float charWidth = textPaint.measureText(String.valueOf(character));
            lineWidth += charWidth;
            // When the next char would overflow, the line built so far, which does not include
            // this char, is drawn justified. The char then opens the new line, unless it is
            // whitespace, in which case the new line starts empty.
            if (lineWidth > curPageContentLength) {
              drawLineText(canvas, lineStr, textHeight, textPaint, true);
              lineStr.delete(0, lineStr.length());
              textHeight += getLineHeight();
              if (character <= 32) {
                lineWidth = 0f;
              } else {
                lineWidth = charWidth;
              }
            }
            if (lineWidth != 0f) lineStr.append(character);//去掉开头的空格
          }

          // The remaining partial line is drawn left-aligned, and the state is reset so the next
          // item starts on a fresh line with no indent.
          drawLineText(canvas, lineStr, textHeight, textPaint, false);
          lineStr.delete(0, lineStr.length());
          textHeight += getLineHeight();
          lineWidth = 0f;

        } else {

          char[] charArray = item.toCharArray();

          for (char character : charArray) {
            if (lineWidth == 0f && character <= 32)//去掉开头的空格
              continue;
            float charWidth = textPaint.measureText(String.valueOf(character));
            lineWidth += charWidth;
            // Same wrapping as the letter branch, but CJK-only items are spaced per character by
            // drawLineChineseText.
            if (lineWidth > curPageContentLength) {
              drawLineChineseText(canvas, lineStr, textHeight, textPaint, true);
              lineStr.delete(0, lineStr.length());
              textHeight += getLineHeight();
              if (character <= 32) {
                lineWidth = 0f;
              } else {
                lineWidth = charWidth;
              }

            }
            if (lineWidth != 0f) lineStr.append(character);//去掉开头的空格
          }

          drawLineChineseText(canvas, lineStr, textHeight, textPaint, false);
          lineStr.delete(0, lineStr.length());
          textHeight += getLineHeight();
          lineWidth = 0f;

        }
      }
    }
  }

  private String trimEnd(String value) {
    char strChar[] = value.toCharArray();
    int strLength = strChar.length;//去除末尾的空白字符
    while (strLength > 0 && strChar[strLength - 1] <= 32) {
      strLength--;
    }
    return strLength < strChar.length ? value.substring(0, strLength) : value;
  }


  /**
   * Counts the leading chars with code 32 or less and returns that prefix. An all-whitespace value
   * is returned whole.
   */
  private String obtainInitSpace(String value) {
    char strChar[] = value.toCharArray();
    int startLength = 0;//开头空白字符的个数
    for (int i = 0, strLength = strChar.length; i < strLength; i++) {
      if (strChar[i] <= 32) {
        startLength = startLength + 1;
      } else {
        break;
      }
    }
    return value.substring(0, startLength);
  }


  /**
   * 判断包含字母
   */
  private boolean isContentABC(String value) {
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    Pattern p = Pattern.compile(".*[a-zA-Z]+.*");
    Matcher m = p.matcher(value);
    return m.matches();
  }

  /**
   * 判断包含字母或包含数字
   */
  private boolean isContainsLetterOrNumber(String value) {
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    Pattern p = Pattern.compile(".*[a-zA-Z0-9]+.*");
    Matcher m = p.matcher(value);
    return m.matches();
  }

  /**
   * 判断纯字母或纯数字
   */
  private boolean isLetterOrNumber(String value) {
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    // Either alternative can match the whole string, so "abc" and "123" pass while "a1" fails. An
    // empty string would match the pattern, but the isEmpty check above returns false before it is
    // tried.
    Pattern p = Pattern.compile("([a-zA-Z]*|[0-9]*)");
    Matcher m = p.matcher(value);
    return m.matches();
  }

  private boolean isNumber(String value) {
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    Pattern p = Pattern.compile("[0-9]*");
    Matcher m = p.matcher(value);
    return m.matches();
  }


  private boolean isLetters(String value) {
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    Pattern p = Pattern.compile("[a-zA-Z]*");
    Matcher m = p.matcher(value);
    return m.matches();
  }

  /**
   * 判断含有中文
   */
  private boolean isContentHanZi(String value) {
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    Pattern p = Pattern.compile(".*[\\u4e00-\\u9fa5]+.*");
    Matcher m = p.matcher(value);
    return m.matches();
  }

  /**
   * 判断纯中文
   */
  private boolean isHanZi(String value) {
    if (TextUtils.isEmpty(value)) {
      return false;
    }
    Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]*");
    Matcher m = p.matcher(value);
    return m.matches();
  }
}
