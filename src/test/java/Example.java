// Does the host's part and no more.
import talvalin.framework.ioc.ioclet.AdvancedIoc;
import talvalin.framework.ioc.ioclet.Factory;
import talvalin.framework.ioc.key.TypeKey;

import javax.sql.DataSource;
import java.sql.Connection;

public class Example {
    public static void main(String[] args) throws Exception {
        // The plain type key reaches the default pool, which is null once the default is disabled.
        Factory<DataSource> factory = new AdvancedIoc().factory(new TypeKey("javax.sql.DataSource"));
        // Fails unless the hikaricp.configurationFile system property names a file giving a JDBC
        // URL.
        try (Connection connection = factory.get(null).getConnection()) {
            System.out.println(connection.getMetaData().getURL());
        }
    }
}
