/*
 * AspectJ around closure whose run ignores its argument and calls
 * EldaDexStartActivity.onCameraClickedBody with the activity, View and JoinPoint held in state
 * slots 0 to 2, returning null.
 */
package eldadex.action;

import android.view.View;

import com.syvofen.tenet.module.eldaDex.activity.EldaDexStartActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面环绕闭包，转发到原点击方法
 */
public class EldaDexStartAction extends AroundClosure {

    public EldaDexStartAction(Object[] obj) {
        super(obj);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objects = this.state;
        EldaDexStartActivity.onCameraClickedBody((EldaDexStartActivity) objects[0], (View) objects[1], (JoinPoint) objects[2]);
        return null;
    }
}
