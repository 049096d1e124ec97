package app.house.member.task;

import com.syvofen.tenet.module.house2.activity.House2MemberRegisterActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure. run ignores its args and calls setupViews with the activity in state[0]
 * and the join point in state[1].
 */
public class MemberRegisterTask extends AroundClosure {
    public MemberRegisterTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        House2MemberRegisterActivity.setupViews((House2MemberRegisterActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
