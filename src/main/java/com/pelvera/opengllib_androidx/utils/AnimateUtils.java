/*
 * Drives per-frame transform animations for GL rendering. The caller passes the frame's
 * presentation time, a float uniform location, a TransAnimateModel and a VaryTools matrix helper.
 * doTransform and doWaterMaskTransform turn the time into a 0–1 progress value. They then run
 * either a numbered template effect or an interpolation of the model's explicit start/end values,
 * which change the VaryTools transform and the uniform. The uniform writes act on whatever GL
 * program is current, so calls belong on the GL thread with the target program in use.
 */
package com.pelvera.opengllib_androidx.utils;

import android.opengl.GLES30;
import android.util.Log;

import com.pelvera.opengllib_androidx.Interpolator.AccelerateDecelerateInterpolator;
import com.pelvera.opengllib_androidx.Interpolator.AccelerateInterpolator;
import com.pelvera.opengllib_androidx.Interpolator.CycleInterpolator;
import com.pelvera.opengllib_androidx.Interpolator.DecelerateInterpolator;
import com.pelvera.opengllib_androidx.Interpolator.OvershootInterpolator;
import com.pelvera.opengllib_androidx.Interpolator.SpringInterpolator;
import com.pelvera.opengllib_androidx.model.TransAnimateModel;

public class AnimateUtils {

    /**
     * Returns true only when a frame inside [start, end] was animated; a null model or a time
     * outside that window leaves GL state untouched and returns false. Progress is the elapsed
     * share of the window: start 1000, end 3000 and time 2000 give 1000/2000 = 0.5.
     */
    public static boolean doTransform(long presentationTimeUs, int progressHandle, TransAnimateModel animateModel, VaryTools varyTools) {
        if (animateModel == null) {
            return false;
        }
        if (presentationTimeUs < animateModel.getStartTime()) {
            return false;
        }
        if (presentationTimeUs > animateModel.getEndTime()) {
            return false;
        }
        int duration = animateModel.getEndTime() - animateModel.getStartTime();
        float progress = Math.min(1.0f, (presentationTimeUs - animateModel.getStartTime()) / (duration * 1.0f));
        // A positive template id picks a numbered preset; zero or a negative id falls back to
        // interpolating the model's own start/end values.
        if (animateModel.gettId() > 0) {
            doTemplateAnimate(varyTools, animateModel, progress, progressHandle);
        } else {
            doValueAnimate(varyTools, animateModel, progress, progressHandle);
        }
        return true;
    }

    /**
     * Like doTransform, but it keeps reporting true after the end. From end to end plus 10% of the
     * duration, progress is clamped to 1 so the final pose keeps being drawn; later times return
     * true without touching the matrix or the uniform. With start 0 and end 1000, times 1000–1100
     * render at progress 1 and 1101 onward returns early.
     */
    public static boolean doWaterMaskTransform(long presentationTimeUs, int progressHandle, TransAnimateModel animateModel, VaryTools varyTools) {
        if (animateModel == null) {
            return false;
        }
        if (presentationTimeUs < animateModel.getStartTime()) {
            return false;
        }
        int duration = animateModel.getEndTime() - animateModel.getStartTime();
        if (presentationTimeUs > animateModel.getEndTime() + duration * 0.1) {
            return true;
        }
        float progress = Math.min(1.0f, (presentationTimeUs - animateModel.getStartTime()) * 1.0f / (animateModel.getEndTime() - animateModel.getStartTime()));
        if (animateModel.gettId() > 0) {
            doTemplateAnimate(varyTools, animateModel, progress, progressHandle);
        } else {
            doValueAnimate(varyTools, animateModel, progress, progressHandle);
        }
        return true;
    }

    /**
     * Writes the raw progress into the uniform first so every preset has a value there. Presets
     * that use the uniform differently (the alpha fade, case 62) overwrite it afterwards, and
     * unknown ids get only this write.
     */
    private static void doTemplateAnimate(VaryTools varyTools, TransAnimateModel animateModel, float progress, int progressHandle) {
        GLES30.glUniform1f(progressHandle, progress);
        switch (animateModel.gettId()) {
            case 1:
                alphaIn(progressHandle, progress);
                break;
            case 2:
                scaleSmallIn(animateModel, varyTools, progress);
                break;
            case 3:
                scaleIn(animateModel, varyTools, progress);
                break;
            case 4:
                scaleShrinkIn(varyTools, progress);
                break;
            case 5:
                slideLeftIn(varyTools, progress);
                break;
            case 6:
                slideRightIn(varyTools, progress);
                break;
            case 7:
                slideBottomIn(varyTools, progress);
                break;
            case 8:
                slideTopIn(varyTools, progress);
                break;
            case 9:
                rotateScaleIn(varyTools, progress);
                break;
            case 10:
                flipIn(varyTools, progress);
                break;
            case 11:
                turnUpIn(varyTools, progress);
                break;
            case 12:
                wiperIn(varyTools, progress);
                break;
            case 13:
                pendulumIn(varyTools, progress);
                break;

            // Ids 50 and 58 share the same scale effect.
            case 50:
            case 58:
                zoomBlurIn(varyTools, progress);
                break;
            case 51:
                zoomBlurOut(varyTools, progress);
                break;

            case 52:
                stretchLeftIn(varyTools, progress);
                break;
            case 53:
                yoyo(varyTools, progress);
                break;
            case 54:
                leftRotationIn(varyTools, progress);
                break;
            case 55:
                rightRotationIn(varyTools, progress);
                break;
            case 56:
                zoomIn(varyTools, progress);
                break;
            case 57:
                zoomOut(varyTools, progress);
                break;
            case 59:
                swingLeftIn(varyTools, progress);
                break;
            case 60:
                swingRightIn(varyTools, progress);
                break;

            case 61:
                zoomBlurOut1(varyTools, progress);
                break;
            case 62:
                // Case 62 replaces the raw progress already in the uniform with its decelerated
                // value.
                float heightP = DecelerateInterpolator.getInterpolation(progress);
                GLES30.glUniform1f(progressHandle, heightP);
                zoomBlurIn1(varyTools, progress);
                break;
            case 63:
                thrownRightTopIn(varyTools, progress);
            default:
                break;
        }
    }

    /**
     * Eases progress once, then blends each start/end pair linearly; a pair is applied only when
     * both ends are non-null. Translation is always applied, defaulting to (0, 0), and the X and Y
     * scales go through separate scale calls. Example: startX 0, endX 1 and eased progress 0.25
     * give translateX 0.25.
     */
    private static void doValueAnimate(VaryTools varyTools, TransAnimateModel animateModel, float progress, int progressHandle) {
        progress = AccelerateDecelerateInterpolator.getInterpolation(progress);
        float translateX = 0f;
        float translateY = 0f;
        if (animateModel.getStartX() != null && animateModel.getEndX() != null) {
            translateX = animateModel.getStartX().floatValue() + (animateModel.getEndX().floatValue() - animateModel.getStartX().floatValue()) * progress;
        }

        if (animateModel.getStartY() != null && animateModel.getEndY() != null) {
            translateY = animateModel.getStartY().floatValue() + (animateModel.getEndY().floatValue() - animateModel.getStartY().floatValue()) * progress;
        }
        varyTools.translate(translateX, translateY, 0);
        if (animateModel.getStartAlpha() != null && animateModel.getEndAlpha() != null) {
            float alpha = animateModel.getStartAlpha() + (animateModel.getEndAlpha() - animateModel.getStartAlpha()) * progress;
            // Alpha reuses the same uniform that otherwise carries progress.
            GLES30.glUniform1f(progressHandle, alpha);
        }
        if (animateModel.getStartAngle() != null && animateModel.getEndAngle() != null) {
            float angle = animateModel.getStartAngle().floatValue() + (animateModel.getEndAngle().floatValue() - animateModel.getStartAngle().floatValue()) * progress;
            varyTools.rotate(angle);
        }
        if (animateModel.getStartScaleX() != null && animateModel.getEndScaleX() != null) {
            float scaleX = animateModel.getStartScaleX() + (animateModel.getEndScaleX() - animateModel.getStartScaleX()) * progress;
            varyTools.scale(scaleX, 1, 1);
        }
        if (animateModel.getEndScaleY() != null && animateModel.getStartScaleY() != null) {
            float scaleY = animateModel.getStartScaleY() + (animateModel.getEndScaleY() - animateModel.getStartScaleY()) * progress;
            varyTools.scale(1, scaleY, 1);
        }
    }

    /**
     * Fades by sending the accelerated progress to the uniform instead of changing the matrix.
     */
    private static void alphaIn(int progressHandle, float progress) {
        float progressT = AccelerateInterpolator.getInterpolation(progress);
        GLES30.glUniform1f(progressHandle, progressT);
    }

    /**
     * Without repeats, the scale is the accelerated value of an input that runs 0.8 → 1.0 as
     * progress runs 0 → 1. With repeats, it is 0.9 offset by a tenth of the cycle interpolator's
     * value.
     */
    private static void scaleSmallIn(TransAnimateModel animateModel, VaryTools varyTools, float progress) {
        float scaled = 0.8f + progress * 0.2f;
        float t;
        if (animateModel.getRepeatCount() > 0) {
            t = 0.9f + 0.1f * CycleInterpolator.getInterpolation((float) animateModel.getRepeatCount(), progress);
        } else {
            t = AccelerateInterpolator.getInterpolation(scaled);
        }
        varyTools.scale(t, t, 1);
    }

    private static void scaleIn(TransAnimateModel animateModel, VaryTools varyTools, float progress) {
        // Remaps 0–1 to 0.2–1.0 before easing, so the scale starts from the eased value of 0.2
        // rather than 0.
        progress = 0.2f + progress * 0.8f;
        float t;
        t = AccelerateInterpolator.getInterpolation(progress);
        varyTools.scale(t, t, 1);
    }

    private static void scaleShrinkIn(VaryTools varyTools, float progress) {
        // The eased input runs from 1.5 at progress 0 down to 0 at progress 1. Adding 1 means the
        // scale shrinks toward 1 plus the eased value of 0.
        float t = 1.0f + AccelerateInterpolator.getInterpolation(1.5f - 1.5f * progress);
        varyTools.scale(t, t, 1);
    }

    private static void slideLeftIn(VaryTools varyTools, float progress) {
        // The x offset is 2 when the eased progress is 0 and 0 when it is 1, so the image moves
        // from x = 2 to its place.
        float translateX = 2 - AccelerateInterpolator.getInterpolation(progress) * 2;
        varyTools.translate(translateX, 0, 0);
    }

    private static void slideRightIn(VaryTools varyTools, float progress) {
        // Mirror of slideLeftIn: x runs from -2 to 0.
        float translateX = AccelerateInterpolator.getInterpolation(progress) * 2 - 2f;
        varyTools.translate(translateX, 0, 0);
    }

    private static void slideBottomIn(VaryTools varyTools, float progress) {
        // Vertical slides use a distance of 1 instead of 2: y runs from 1 to 0 here and from -1 to
        // 0 in slideTopIn.
        float translateY = 1.0f - AccelerateInterpolator.getInterpolation(progress) * 1;
        varyTools.translate(0, translateY, 0);
    }

    private static void slideTopIn(VaryTools varyTools, float progress) {
        float translateY = AccelerateInterpolator.getInterpolation(progress) * 1f - 1f;
        varyTools.translate(0, translateY, 0);
    }

    private static void rotateScaleIn(VaryTools varyTools, float progress) {
        // The scale eases over 0.2–1.0 while the angle eases from 0 to 180 degrees about z.
        // Rotation is applied before scale.
        float t = AccelerateInterpolator.getInterpolation(0.2f + progress * 0.8f);
        float angle = 180 * AccelerateInterpolator.getInterpolation(progress);
        varyTools.rotate(angle, 0, 0, 1);
        varyTools.scale(t, t, 0);
    }

    private static void flipIn(VaryTools varyTools, float progress) {
        // Turns about the y axis from 180 degrees to 0.
        float angle = 180f - 180f * AccelerateInterpolator.getInterpolation(progress);
        varyTools.rotate(angle, 0, 1, 0);
    }

    private static void turnUpIn(VaryTools varyTools, float progress) {
        float angle = 90f - 90f * AccelerateInterpolator.getInterpolation(progress);
        // The equal and opposite translations around the rotation make it turn about an offset
        // point instead of the origin. Both offsets must change together or a net shift remains.
        // The angle goes from 90 to 0 degrees.
        varyTools.translate(-0.5f, 0.5f, 0f);
        varyTools.rotate(angle, 0, 0, 1);
        varyTools.translate(0.5f, -0.5f, 0);
    }

    private static void wiperIn(VaryTools varyTools, float progress) {
        // Same pivot technique with offsets of ±1 on y, turning from 45 to 0 degrees through the
        // spring interpolator.
        float angle = 45f - 45f * SpringInterpolator.getInterpolation(progress);
        varyTools.translate(0f, 1f, 0f);
        varyTools.rotate(angle, 0, 0, 1);
        varyTools.translate(0f, -1f, 0);
    }

    private static void pendulumIn(VaryTools varyTools, float progress) {
        // Uses the reversed translations of wiperIn, so the pivot is on the opposite side, with a
        // 75-degree swing.
        float angle = 75f - 75f * SpringInterpolator.getInterpolation(progress);
        varyTools.translate(0f, -1f, 0f);
        varyTools.rotate(angle, 0, 0, 1);
        varyTools.translate(0f, 1f, 0);
    }

    /**
     * 放大效果
     */
    private static void zoomBlurIn(VaryTools varyTools, float progress) {
        // Maps progress to 1.3 → 1.0 before easing, so the image starts enlarged and settles at
        // the eased value of 1.
        progress = -0.3f * progress + 1.3f;
        progress = AccelerateInterpolator.getInterpolation(progress);
        varyTools.scale(progress, progress, 1);
    }

    /**
     * 缩小效果
     */
    private static void zoomBlurOut(VaryTools varyTools, float progress) {
        // The scale runs from 1 to 0.6 as the eased progress goes from 0 to 1.
        progress = 1f - 0.4f * AccelerateInterpolator.getInterpolation(progress);
        varyTools.scale(progress, progress, 1);
    }

    /**
     * 放大效果
     */
    private static void zoomBlurOut1(VaryTools varyTools, float progress) {
        // The scale runs from 1 to 1.8 as the eased progress goes from 0 to 1.
        progress = 1f + 0.8f * AccelerateInterpolator.getInterpolation(progress);
        varyTools.scale(progress, progress, 1);
    }

    /**
     * 向左拉伸效果
     */
    private static void stretchLeftIn(VaryTools varyTools, float progress) {
        // The rotation axis (0, 25, 0) points along y, so this is a y-axis turn from 180 to 0
        // degrees. The ±50 translations around it move the pivot.
        float angle = 180 - 180f * AccelerateInterpolator.getInterpolation(progress);
        varyTools.translate(0, 50, 0);
        varyTools.rotate(angle, 0, 25, 0);
        varyTools.translate(0, -50, 0);
    }

    /**
     * 往返效果
     */
    private static void yoyo(VaryTools varyTools, float progress) {
        float angle;
        // Three phases. Up to 0.75, the angle eases toward 75 degrees. From 0.75 to 0.85, progress
        // is mapped to 0–1 by ×10 and the angle swings back to 0. The last 0.15 is mapped to 0–1
        // by ×6.6666665 and the angle swings to -75. Example: progress 0.8 gives a decelerated
        // input of 0.5.
        if (progress <= 0.75f) {
            angle = 75 * AccelerateInterpolator.getInterpolation(progress * 2, 0.1f);
        } else if (progress <= 0.85f) {
            angle = 75f - 75f * DecelerateInterpolator.getInterpolation((progress - 0.75f) * 10);
        } else {
            angle = -75f * DecelerateInterpolator.getInterpolation((progress - 0.85f) * 6.6666665f);
        }
        varyTools.rotate(angle, 0, 0, 1);
    }

    /**
     * 向左旋转效果
     */
    private static void leftRotationIn(VaryTools varyTools, float progress) {
        float angle;
        // The scale input runs 1.3 → 1.0 and the angle goes from -45 to 0 degrees. rightRotationIn
        // mirrors this from +45 with an overshooting curve.
        float scale = -0.3f * progress + 1.3f;
        scale = AccelerateInterpolator.getInterpolation(scale);
        angle = 45f * DecelerateInterpolator.getInterpolation(progress) - 45f;
        varyTools.rotate(angle, 0, 0, 1);
        varyTools.scale(scale, scale, 1);
    }

    /**
     * 向右旋转效果
     */
    private static void rightRotationIn(VaryTools varyTools, float progress) {
        float angle;
        float scale = -0.3f * progress + 1.3f;
        scale = AccelerateInterpolator.getInterpolation(scale);
        angle = 45f - 45f * OvershootInterpolator.getInterpolation(progress);
        varyTools.rotate(angle, 0, 0, 1);
        varyTools.scale(scale, scale, 1);
    }

    /**
     * 放大效果
     */
    private static void zoomIn(VaryTools varyTools, float progress) {
        progress = 0.3f * AccelerateInterpolator.getInterpolation(progress) + 1.3f;
        varyTools.scale(progress, progress, 1);
    }

    /**
     * 缩小效果
     */
    private static void zoomOut(VaryTools varyTools, float progress) {
        progress = AccelerateInterpolator.getInterpolation(1f - 0.4f * progress);
        varyTools.scale(progress, progress, 1);
    }

    /**
     * 向左摆动效果
     */
    private static void swingLeftIn(VaryTools varyTools, float progress) {
        float angle;
        float ratio;
        // Breakpoints are tested on the decelerated progress, not the raw one. Up to 0.4 the angle
        // goes 6 → 0, up to 0.9 it goes 0 → -6, and after that it holds at -6.
        progress = DecelerateInterpolator.getInterpolation(progress);
        if (progress <= 0.4) {
            ratio = progress * 2.5f;
            angle = 6 * (1.0f - ratio);
        } else {
            if (progress <= 0.9f) {
                ratio = (progress - 0.4f) * 2;
                angle = -6 * ratio;
            } else {
                ratio = 1.0f;
                angle = -6;
            }
        }
        float translateX;
        // Translation uses its own breakpoints. Up to 0.4, x runs -0.8 → 0; it stays 0 until 0.8
        // and then moves back. At progress 1, x = 0.8 × (1 − 0.9) − 0.8 = -0.72.
        if (progress <= 0.4f) {
            translateX = 0.8f * (progress * 2.5f) - 0.8f;
        } else {
            if (progress <= 0.8f) {
                translateX = 0;
            } else {
                translateX = 0.8f * (1.0f - (progress - 0.8f) * 4.5f) - 0.8f;
                Log.e("asdda1", String.valueOf(ratio));
            }
        }
        varyTools.translate(translateX, 0, 0);
        varyTools.rotate(angle, 0, 0, 1);

    }

    /**
     * 向右摆动效果
     */
    private static void swingRightIn(VaryTools varyTools, float progress) {
        float angle;
        float ratio;
        // Mirror of swingLeftIn with the signs flipped: the angle goes -6 → 0 → 6. x starts at
        // 0.4, rests at 0 between 0.4 and 0.8, and reaches 0.4 − 0.4 × 0.1 = 0.36 at progress 1.
        progress = DecelerateInterpolator.getInterpolation(progress);
        if (progress <= 0.4) {
            ratio = progress * 2.5f;
            angle = -6 * (1.0f - ratio);
        } else {
            if (progress <= 0.9f) {
                ratio = (progress - 0.4f) * 2;
                angle = 6 * ratio;
            } else {
                ratio = 1.0f;
                angle = 6;
            }
        }
        float translateX;
        if (progress <= 0.4) {
            translateX = 0.4f - 0.4f * (progress * 2.5f);
        } else {
            if (progress <= 0.8f) {
                translateX = 0;
            } else {
                translateX = 0.4f - 0.4f * (1.0f - (progress - 0.8f) * 4.5f);
                Log.e("asdda1", String.valueOf(ratio));
            }
        }
        varyTools.translate(translateX, 0, 0);
        varyTools.rotate(angle, 0, 0, 1);

    }

    private static void thrownRightTopIn(VaryTools varyTools, float progress) {
        float translateX;
        float translateY;
        // Both axes share one spring value s. The offset is (2 − 2s, 2s − 2), which is (2, -2) at
        // s = 0 and the origin at s = 1.
        translateX = 2 - 2 * SpringInterpolator.getInterpolation(progress);
        translateY = 2 * SpringInterpolator.getInterpolation(progress) - 2;
        varyTools.translate(translateX, translateY, 0);
    }

    private static void zoomBlurIn1(VaryTools varyTools, float progress) {
    }
}
