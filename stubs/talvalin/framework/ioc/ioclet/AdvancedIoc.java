// Stand-in for the IoC framework.
package talvalin.framework.ioc.ioclet;

import java.util.Map;
import java.util.ServiceLoader;

public class AdvancedIoc {
    private final Map<Object, Factory<?>> factories;

    public AdvancedIoc() {
        Catalog catalog = new Catalog();
        for (Ioclet ioclet : ServiceLoader.load(Ioclet.class)) {
            ioclet.addFactories(catalog);
        }
        factories = catalog.factories;
        factories.values().forEach(factory -> factory.setup(this));
    }

    @SuppressWarnings("unchecked")
    public <T> Factory<T> factory(Object key) {
        return (Factory<T>) factories.get(key);
    }
}
