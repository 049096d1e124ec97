/*
 * A click listener that routes each tap through OnClickAspect.aroundClick. It wraps the listener,
 * the view and a JoinPoint into an AudioRecordReadViewTask. handleClick holds the real work,
 * toggling playback on the owning AudioRecordReadView. A static initializer builds the join point
 * static part once per class load.
 */
package com.meltevel.community.common.weiget.audiorecord;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import aspect.advice.OnClickAspect;
import app.audio.recorder.AudioRecordReadViewTask;

/**
 * 音频资源区域的点击监听，点击经切面织入后再执行播放切换
 */
public class ResourceClickListener implements View.OnClickListener {

    /**
     * Filled by initJoinPoints from the static block before any onClick can run.
     */
    public static JoinPoint.StaticPart onClickJoinPoint = null;

    public final AudioRecordReadView owner;

    public ResourceClickListener(AudioRecordReadView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            // The array order matches handleClick's parameters: the listener, the view, then the
            // join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new AudioRecordReadViewTask(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked or not, propagates unchanged rather than being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    public static final void handleClick(ResourceClickListener resourceClickListener, View v, JoinPoint joinPoint) {
        resourceClickListener.owner.togglePlay();
    }

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("AudioRecordReadView.java", ResourceClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.meltevel.community.common.weiget.audiorecord.AudioRecordReadView$1", "android.view.View", "v", "", "void"), 50);
    }

    // 将advice抛出的受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape without a throws clause. The
        // RuntimeException return type exists only so callers can write throw; the method never
        // returns.
        throw (T) thrown;
    }
}
