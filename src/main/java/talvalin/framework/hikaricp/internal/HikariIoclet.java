/*
 * Registers two DataSource factories that share one lazily created HikariProducer. The first
 * builds a DataSource from a HikariConfigPrototype passed as the message. The second is a
 * singleton default DataSource that the producer builds through the first factory. addFactories
 * offers each key to the catalog, guarding the default with the DefaultDataSource condition. setup
 * must run before create so that the prototype-keyed factory is resolved.
 */
package talvalin.framework.hikaricp.internal;

import talvalin.framework.assist.LazySingleton;
import talvalin.framework.assist.codegen.Genstamp;
import talvalin.framework.hikaricp.HikariCPConditions;
import talvalin.framework.hikaricp.HikariConfigPrototype;
import talvalin.framework.ioc.ioclet.AdvancedIoc;
import talvalin.framework.ioc.ioclet.Catalog;
import talvalin.framework.ioc.ioclet.Factory;
import talvalin.framework.ioc.ioclet.Ioclet;
import talvalin.framework.ioc.ioclet.SingletonFactory;
import talvalin.framework.ioc.key.ClassedKey;
import talvalin.framework.ioc.key.TypeKey;
import talvalin.framework.ioc.production.InstanceProducingException;

import javax.sql.DataSource;

@Genstamp(
        generator = "talvalin.framework.ioc.codegen.generator.IocletGenerator",
        hashId = "f8572c69-df03-46e8-88b2-a3ad83429612",
        timestamp = "2023-11-27T16:01:05.809Z",
        comments = "Producer: talvalin.framework.hikaricp.internal.HikariProducer"
)
public final class HikariIoclet implements Ioclet {
  /**
   * PRODUCER
   */
  private final LazySingleton<HikariProducer> producer = new LazySingleton<HikariProducer>() {
    @Override
    public final HikariProducer create() {
      return new HikariProducer();
    }
  };

  /**
   * Returns the producer's fully qualified class name as the identifier.
   */
  public final String getId() {
    return "talvalin.framework.hikaricp.internal.HikariProducer";
  }

  /**
   * Factory method:
   * talvalin.framework.hikaricp.internal.HikariProducer.hikariDataSourceFactory()
   */
  public Factory<DataSource> hikariDataSourceFactoryFactory0() {
    return new Factory<DataSource>() {
      public final void setup(AdvancedIoc ioc) {
      }

      @Override
      public final DataSource get(Object message) {
        try {
          // The message must be a HikariConfigPrototype; otherwise the cast's ClassCastException
          // is wrapped by the generic catch below.
          return producer.get().hikariDataSourceFactory((HikariConfigPrototype) message);
        } catch (InstanceProducingException ipe) {
          // Rethrown unchanged so an existing InstanceProducingException is not wrapped a second
          // time.
          throw ipe;
        } catch (Throwable t) {
          throw new InstanceProducingException(t, DataSource.class);
        }
      }
    };
  }

  public Factory<DataSource> getDefaultDataSourceFactory1() {
    return new SingletonFactory<DataSource>() {
      private Factory<DataSource> dataSourceFactory;

      public final void setup(AdvancedIoc ioc) {
        // Looks up the same ClassedKey that addFactories registers first, so the default
        // DataSource delegates to the prototype-based factory.
        dataSourceFactory = ioc.factory(new ClassedKey("javax.sql.DataSource", "talvalin.framework.hikaricp.HikariConfigPrototype"));
      }

      @Override
      public final DataSource create(Object message) {
        try {
          // The message is ignored, and dataSourceFactory is still null if setup has not run.
          return producer.get().getDefaultDataSource(dataSourceFactory);
        } catch (InstanceProducingException ipe) {
          throw ipe;
        } catch (Throwable t) {
          throw new InstanceProducingException(t, DataSource.class);
        }
      }
    };
  }

  public final void addFactories(Catalog catalog) {
    // No condition is passed here, unlike the default DataSource registration below.
    if (catalog.accept(new ClassedKey("javax.sql.DataSource", "talvalin.framework.hikaricp.HikariConfigPrototype"), null, null, false)) {
      catalog.add(hikariDataSourceFactoryFactory0());
    }
    // Once disableDefaultDataSource has been called, this condition's isMet returns false.
    if (catalog.accept(new TypeKey("javax.sql.DataSource"), new HikariCPConditions.DefaultDataSource(), null, false)) {
      catalog.add(getDefaultDataSourceFactory1());
    }
  }
}
