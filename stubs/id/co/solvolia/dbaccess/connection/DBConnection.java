/*
 * Stand-in for the framework library's DBConnection: a JDBC connection to the database that the
 * settings name (db.driver, db.url, db.user, db.password), with the plug-in class db.util.
 */
package id.co.solvolia.dbaccess.connection;

import id.co.solvolia.core.config.Environtment;
import id.co.solvolia.core.config.LogFactory;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.dbaccess.util.iface.IJndsDbUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.apache.log4j.Level;

public class DBConnection {

	private final Connection connection;
	private final IJndsDbUtil dbUtil;

	public DBConnection() throws SQLException, GeneralException {
		Properties settings = Environtment.getCoreResourceReference();
		try {
			Class.forName(settings.getProperty("db.driver"));
			dbUtil = (IJndsDbUtil) Class.forName(settings.getProperty("db.util")).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new GeneralException(e.getMessage(), e);
		}
		connection = DriverManager.getConnection(settings.getProperty("db.url"),
				settings.getProperty("db.user"), settings.getProperty("db.password"));
		dbUtil.configure(connection.getMetaData());
	}

	public Connection getConnection() {
		return connection;
	}

	public IJndsDbUtil getDbUtil() {
		return dbUtil;
	}

	public void beginTransaction() throws SQLException {
		connection.setAutoCommit(false);
	}

	public void commitTransaction() throws SQLException {
		connection.commit();
		connection.setAutoCommit(true);
	}

	public void rollback() {
		try {
			connection.rollback();
			connection.setAutoCommit(true);
		} catch (SQLException e) {
			LogFactory.writeLog("id.co.solvolia.application", Level.ERROR, "Rollback failed: " + e.getMessage(), DBConnection.class);
		}
	}

	public void close() {
		try {
			connection.close();
		} catch (SQLException e) {
			LogFactory.writeLog("id.co.solvolia.application", Level.ERROR, "Close failed: " + e.getMessage(), DBConnection.class);
		}
	}
}
