/* Stand-in for MVPArt (me.jessyan.art), which no registry serves: only the members this app calls, written from its callers. */
package me.jessyan.art.mvp;

/** Carries a request's arguments (objs) to a presenter and its result (what, obj) back to the view. */
public class Message {
    public int what;
    public Object obj;
    public Object[] objs;
    private IView target;

    public static Message obtain(IView target) {
        Message message = new Message();
        message.target = target;
        return message;
    }

    public static Message obtain(IView target, Object[] objs) {
        Message message = obtain(target);
        message.objs = objs;
        return message;
    }

    public IView getTarget() {
        return target;
    }

    public void handleMessageToTarget() {
        if (target != null) target.handleMessage(this);
    }
}
