// Stand-in for the IoC framework.
package talvalin.framework.ioc.conditional;

public interface Condition {
    boolean isMet(ConditionContext context);
}
