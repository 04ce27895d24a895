/*
 * Draws text justified inside the padding when justification is on, which is the default, and with
 * the normal TextView drawing when it is off. Line breaks and line contents come from the view's
 * own Layout, and each line is redrawn by hand. A line is stretched only when its leftover width
 * is positive and narrower than two CJK glyphs, with the gap shared evenly between characters.
 * Lines with more slack, or lines that fill the width exactly, are drawn as one string from the
 * left padding.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AlignAtTextView extends AppCompatTextView {
  private boolean isTextJustify = true;

  public AlignAtTextView(Context context) {
    super(context);
  }

  public AlignAtTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AlignAtTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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

  private void drawLineText(Canvas canvas, String lineContent, int y,
                            TextPaint textPaint) {
    float start = getPaddingLeft();
    int paddingLength = getWidth() - getPaddingLeft() - getPaddingRight();
    lineContent = trimEnd(lineContent);
    // Leftover width: a 300px content area holding a 290px line gives scan 10; if two glyphs
    // measure 32, the line qualifies, and a 20-character line gets 10/19 px added after each
    // character.
    float scan = paddingLength - textPaint.measureText(lineContent);
    float doubleChineseWord = textPaint.measureText("两字");//剩余宽度小于两个汉字宽度时才分散对齐
    if (0 < scan && scan < doubleChineseWord) {
      float disPerChar = scan / (lineContent.length() - 1);
      for (int i = 0; i < lineContent.length(); i++) {
        char character = lineContent.charAt(i);
        float charLen = textPaint.measureText(String.valueOf(character));
        canvas.drawText(String.valueOf(character), start, y, textPaint);
        start += charLen + disPerChar;
      }
    } else
      canvas.drawText(lineContent, start, y, textPaint);
  }

  private void drawTextWithJustify(Canvas canvas) {
    TextPaint textPaint = getPaint();
    textPaint.setColor(getCurrentTextColor());
    textPaint.drawableState = getDrawableState();
    String text = getText().toString();
    if (TextUtils.isEmpty(text)) {
      return;
    }
    Layout layout = getLayout();
    int lineCount = layout.getLineCount();
    int lineHeight = getLineHeight();
    float textSize = getTextSize();

    // The first baseline is taken as top padding plus text size, and each later line moves down by
    // getLineHeight rather than by the Layout's own baselines.
    int height = (int) (getPaddingTop() + textSize);
    for (int i = 0; i < lineCount; i++) {
      int lineStart = layout.getLineStart(i);
      int lineEnd = layout.getLineEnd(i);
      String line = text.substring(lineStart, lineEnd);

      drawLineText(canvas, line, height, textPaint);
      height += lineHeight;
    }


  }

  private String trimEnd(String value) {
    char strChar[] = value.toCharArray();
    int strLength = strChar.length;//去除末尾的空白字符
    // Every char with code 32 or less counts as trailing whitespace, so the space or newline a
    // Layout line ends with is dropped before the line is measured.
    while (strLength > 0 && strChar[strLength - 1] <= 32) {
      strLength--;
    }
    return strLength < strChar.length ? value.substring(0, strLength) : value;
  }
}
