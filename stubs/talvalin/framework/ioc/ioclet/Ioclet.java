// Stand-in for the IoC framework.
package talvalin.framework.ioc.ioclet;

public interface Ioclet {
    void addFactories(Catalog catalog);
}
