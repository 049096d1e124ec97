package app.house.member.task;

import com.syvofen.tenet.module.house2.activity.House2MemberRegisterActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure. run ignores its args and runs initView (which calls setupViews) of the
 * activity in state[0]; state[1] holds the join point.
 */
public class MemberRegisterTask extends AroundClosure {
    public MemberRegisterTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((House2MemberRegisterActivity) state[0]).initView();
        return null;
    }
}
