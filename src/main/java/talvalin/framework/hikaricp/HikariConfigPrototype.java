package talvalin.framework.hikaricp;

import com.zaxxer.hikari.HikariConfig;

/** One pool's settings, read from the file that {@code hikaricp.configurationFile} names. */
public class HikariConfigPrototype extends HikariConfig {
}
