package app.house.member.task;

import com.syvofen.tenet.module.house2.activity.House2MemberAddActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure. run ignores its args and calls initActivity with the activity in
 * state[0] and the join point in state[1].
 */
public class MemberAddTask extends AroundClosure {
    public MemberAddTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        House2MemberAddActivity.initActivity((House2MemberAddActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
