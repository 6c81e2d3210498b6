/*
 * Stand-in for the framework library's SQLCustomStatement: a statement kept by id in an SQL file
 * of the resource folder (a Java properties XML file, "<file>.xml"), its ${name} placeholders
 * filled from the parameters.
 */
package id.co.solvolia.dbaccess.sqlcustom;

import id.co.solvolia.core.config.Environtment;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.dbaccess.connection.DBConnection;
import id.co.solvolia.dbaccess.sqlpaging.SQLPage;
import id.co.solvolia.dbaccess.sqlstandard.SQLStandard;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

public class SQLCustomStatement {

	private final DBConnection dbconn;

	public SQLCustomStatement(DBConnection dbconn) {
		this.dbconn = dbconn;
	}

	public <T> ArrayList<T> executeQueryPagingList(String file, String id, Properties params, SQLPage page,
			Class<T> type) throws SQLException, GeneralException {
		String name = "/" + Environtment.getCoreResourceReference().getProperty("core.resource.location") + "/" + file + ".xml";
		Properties statements = new Properties();
		try (InputStream in = SQLCustomStatement.class.getResourceAsStream(name)) {
			if (in == null) {
				throw new IOException("Cannot find file " + name);
			}
			statements.loadFromXML(in);
		} catch (IOException e) {
			throw new GeneralException(e.getMessage(), e);
		}
		String statement = statements.getProperty(id);
		if (statement == null) {
			throw new GeneralException("No statement " + id + " in " + name, null);
		}
		for (Map.Entry<Object, Object> e : params.entrySet()) {
			statement = statement.replace("${" + e.getKey() + "}", String.valueOf(e.getValue()));
		}
		return new SQLStandard(dbconn).executeStatementPaging(statement, page, type);
	}
}
