/*
 * Shows a picture captcha made on the device and checks the typed answer. create() draws the first
 * code, and a tap on the image draws a new one. The answer lives in the Builder's code field,
 * which every newCode() call overwrites, so only the picture last shown counts. OK dismisses the
 * dialog and then reports whether the entry was correct. Cancel and the back key both go through
 * cancel() to listener.onCancel(), so the listener must be set before the dialog is shown.
 */
package com.nordavel.lijiang.android.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.nordavel.lijiang.android.R;

import java.util.Random;

/**
 * 图片验证码弹窗：验证码在本地生成，点击图片换一张；确定后把是否输入正确交给监听者
 */
public class VerCodeDialog extends Dialog {
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    private VerCodeDialog(@NonNull Context context) {
        super(context);
    }

    public interface OnDataSelectedListener {
        void onDataSelected(Dialog dialog, boolean correct);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private OnDataSelectedListener listener;
        /**
         * Holds the answer for the picture now on screen. Only newCode() sets it, and only the OK
         * handler reads it.
         */
        private String code;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public VerCodeDialog create() {
            final VerCodeDialog dialog = new VerCodeDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_vercode, null);
            final ImageView image = (ImageView) view.findViewById(R.id.dialog_vercode_image);
            final EditText edit = (EditText) view.findViewById(R.id.dialog_vercode_edit);
            image.setImageBitmap(newCode());
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    image.setImageBitmap(newCode());
                }
            });
            view.findViewById(R.id.dialog_vercode_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the dialog is dismissed before the callback, the listener receives a
                    // dialog that is already closed and need not close it.
                    dialog.dismiss();
                    // The entry is trimmed and compared without case, so " ab3k " matches the code
                    // "AB3K".
                    listener.onDataSelected(dialog, code.equalsIgnoreCase(edit.getText().toString().trim()));
                }
            });
            view.findViewById(R.id.dialog_vercode_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    listener.onCancel();
                }
            });
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * 生成四位验证码，画成带干扰线的图片
         */
        private Bitmap newCode() {
            Random random = new Random();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
            }
            code = builder.toString();
            // Each character gets its own 55-pixel slot starting at x = 20, so the fourth starts
            // at 20 + 3*55 = 185, which leaves room for a 50-pixel glyph inside the 240-pixel
            // width.
            Bitmap bitmap = Bitmap.createBitmap(240, 80, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.rgb(238, 238, 238));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(50);
            paint.setFakeBoldText(true);
            for (int i = 0; i < 4; i++) {
                // Every colour channel stays below 150, so the glyphs stay darker than the light
                // grey background of 238.
                paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
                // The baseline is 58 plus up to 9, so each character sits somewhere between y = 58
                // and y = 67.
                canvas.drawText(String.valueOf(code.charAt(i)), 20 + i * 55, 58 + random.nextInt(10), paint);
            }
            paint.setStrokeWidth(2);
            for (int i = 0; i < 4; i++) {
                // The noise lines take any colour and have endpoints anywhere in the bitmap. They
                // are drawn after the text, so they can cross the characters.
                paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
                canvas.drawLine(random.nextInt(240), random.nextInt(80), random.nextInt(240), random.nextInt(80), paint);
            }
            return bitmap;
        }
    }
}
