/*
 * Loads a bitmap from a content URI on a one-thread executor and fits it, centred and unstretched,
 * into the padded view. It lets the user drag a frame over the image, and cropFrame cuts that
 * frame out in image pixels. placeImage sets imageRect and resets the frame to it after each load
 * and size change. On each gesture, onTouchEvent picks a corner or the whole frame at ACTION_DOWN,
 * and moveFrame clamps every move to stay inside imageRect. lastResult, isCropping and
 * cropListener are public so the crop task and its callers can share them with the view.
 */
package com.lanvirex.fy.main.feature.poto.presentation.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import crop.CropListener;
import crop.CropMode;
import crop.ImageLoadListener;

/**
 * Shows one image scaled to fit, under a crop frame that a drag inside moves and a drag at a
 * corner resizes (FREE mode: any aspect ratio). Loading and cropping run on executor, and their
 * results come back on the main thread.
 */
public class CropImageView extends View {
    /**
     * Cleared when a new image loads; the crop task sets it to its cut or to null when the cut
     * failed.
     */
    public Bitmap lastResult;
    public CropListener cropListener;
    /**
     * Written by the crop task on the executor thread; volatile makes the new value visible to
     * other threads.
     */
    public volatile boolean isCropping;
    /**
     * A single thread, so loads and crops run one at a time, in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Where the image is drawn and where the frame is, both in view pixels.
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    /**
     * 24 dp in pixels (48 px at density 2); it is the corner hit radius, half the smallest frame
     * side and 12 times the frame's stroke width.
     */
    private final float touchSize;
    private CropMode cropMode = CropMode.FREE;
    private Bitmap imageBitmap;
    // 0-3: the corner being dragged (left-top, right-top, right-bottom, left-bottom), 4: the
    // whole frame, -1: nothing.
    private int dragging = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSize = 24 * getResources().getDisplayMetrics().density;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /**
     * Decodes the image at uri off the main thread, then shows it with the frame around all of it.
     */
    public void loadImage(Uri uri, ImageLoadListener listener) {
        executor.submit(() -> {
            Bitmap decoded = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                // An exception while opening or reading is logged and leaves decoded null, as does
                // data decodeStream cannot read; both end in onLoadError.
                decoded = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("jdoe", "load " + uri + " failed", e);
            }
            Bitmap result = decoded;
            // The new image is installed on the main thread, where onDraw and onTouchEvent read
            // the same fields.
            mainHandler.post(() -> {
                if (result == null) {
                    listener.onLoadError();
                    return;
                }
                imageBitmap = result;
                lastResult = null;
                // Also resets the frame to cover the whole new image.
                placeImage();
                listener.onLoadSuccess();
            });
        });
    }

    /**
     * A crop asked for while one is running: the running crop reports to this listener.
     */
    public void handlePendingCrop(CropListener listener) {
        cropListener = listener;
    }

    /**
     * The part of the image inside the frame, in the image's own pixels; the whole image while
     * the view has no size yet.
     */
    public Bitmap cropFrame() {
        Bitmap source = imageBitmap;
        // Copies, so the calculation below uses rect values taken once rather than reading the
        // fields again.
        RectF shown = new RectF(imageRect);
        RectF cut = new RectF(frame);
        if (shown.isEmpty()) {
            return Bitmap.createBitmap(source);
        }
        // Image pixels per view pixel; one factor serves both axes because placeImage keeps the
        // aspect ratio. For a 1000 px wide image shown 500 px wide, scale is 2, and a frame 50
        // view px right of the image's left edge gives x = 100.
        float scale = source.getWidth() / shown.width();
        // x and y are clamped into the image, and w and h to at least 1 and at most what remains
        // past x and y, so the region never leaves the source.
        int x = Math.max(0, Math.min(source.getWidth() - 1, (int) ((cut.left - shown.left) * scale)));
        int y = Math.max(0, Math.min(source.getHeight() - 1, (int) ((cut.top - shown.top) * scale)));
        int w = Math.max(1, Math.min(source.getWidth() - x, Math.round(cut.width() * scale)));
        int h = Math.max(1, Math.min(source.getHeight() - y, Math.round(cut.height() * scale)));
        return Bitmap.createBitmap(source, x, y, w, h);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The screen is gone: a running load or crop still ends, then the thread stops.
        executor.shutdown();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeImage();
    }

    private void placeImage() {
        Bitmap bitmap = imageBitmap;
        // The content area inside the padding.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || width <= 0 || height <= 0) {
            imageRect.setEmpty();
        } else {
            // The smaller ratio fits the whole image. For a 1000x800 area and a 2000x1000 bitmap,
            // scale = min(0.5, 0.8) = 0.5, the image is drawn 1000x500, and top = (800 - 500) / 2
            // = 150.
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            float left = getPaddingLeft() + (width - bitmap.getWidth() * scale) / 2;
            float top = getPaddingTop() + (height - bitmap.getHeight() * scale) / 2;
            imageRect.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
        }
        // The frame starts as the whole image; it is empty when there is nothing to show.
        frame.set(imageRect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageBitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(imageBitmap, null, imageRect, null);
        paint.setStyle(Paint.Style.FILL);
        // Dims the area outside the frame in four strips: top and bottom at full width, left and
        // right only between the frame's top and bottom, so no strip overlaps another.
        paint.setColor(0x99000000);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, paint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, paint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(touchSize / 12);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image shown, ACTION_DOWN is not consumed, so the rest of that gesture is not
        // delivered here.
        if (imageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested before the interior, so a touch near a corner resizes the
                // frame even when it is inside it.
                dragging = cornerAt(x, y);
                if (dragging < 0 && frame.contains(x, y)) {
                    dragging = 4;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moveFrame(x - lastX, y - lastY);
                break;
            // ACTION_UP, ACTION_CANCEL and any other action end the drag.
            default:
                dragging = -1;
                break;
        }
        // Kept after every event, so each ACTION_MOVE passes the change since the previous event.
        lastX = x;
        lastY = y;
        // A touch outside both the frame and its corners is not consumed.
        return dragging >= 0;
    }

    private int cornerAt(float x, float y) {
        float[] xs = {frame.left, frame.right, frame.right, frame.left};
        float[] ys = {frame.top, frame.top, frame.bottom, frame.bottom};
        for (int i = 0; i < 4; i++) {
            // Each hit area is a square of side 2 * touchSize centred on a corner; when the
            // squares overlap on a small frame, the lowest index wins.
            if (Math.abs(x - xs[i]) < touchSize && Math.abs(y - ys[i]) < touchSize) {
                return i;
            }
        }
        return -1;
    }

    private void moveFrame(float dx, float dy) {
        // A corner drag cannot make either side shorter than this.
        float min = touchSize * 2;
        if (dragging == 4) {
            // The delta is clamped so the frame stays inside the image; with the frame 10 px right
            // of the image's left edge, a dx of -30 becomes -10.
            dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
            dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
            frame.offset(dx, dy);
        } else if (dragging >= 0) {
            // Corners 0 and 3 move the left edge, 1 and 2 the right; corners 0 and 1 move the top,
            // 2 and 3 the bottom.
            if (dragging == 0 || dragging == 3) {
                // Each edge stays between the image's edge and the opposite frame edge less min.
                frame.left = Math.max(imageRect.left, Math.min(frame.right - min, frame.left + dx));
            } else {
                frame.right = Math.min(imageRect.right, Math.max(frame.left + min, frame.right + dx));
            }
            if (dragging < 2) {
                frame.top = Math.max(imageRect.top, Math.min(frame.bottom - min, frame.top + dy));
            } else {
                frame.bottom = Math.min(imageRect.bottom, Math.max(frame.top + min, frame.bottom + dy));
            }
        }
        invalidate();
    }
}
