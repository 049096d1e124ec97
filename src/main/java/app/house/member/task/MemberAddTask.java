package app.house.member.task;

import com.syvofen.tenet.module.house2.activity.House2MemberAddActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure. run ignores its args and runs initView of the activity in state[0];
 * state[1] holds the join point.
 */
public class MemberAddTask extends AroundClosure {
    public MemberAddTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((House2MemberAddActivity) state[0]).initView();
        return null;
    }
}
