// Stand-in for the IoC framework.
package talvalin.framework.ioc.ioclet;

import talvalin.framework.ioc.conditional.Condition;
import talvalin.framework.ioc.conditional.ConditionContext;

import java.util.HashMap;
import java.util.Map;

public class Catalog implements ConditionContext {
    final Map<Object, Factory<?>> factories = new HashMap<>();
    private Object key;

    public boolean accept(Object key, Condition condition, Object unusedObject, boolean unusedFlag) {
        this.key = key;
        return condition == null || condition.isMet(this);
    }

    public void add(Factory<?> factory) {
        factories.put(key, factory);
    }
}
