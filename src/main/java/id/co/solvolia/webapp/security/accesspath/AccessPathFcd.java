/*
 * Loads the access-path XML into one static AccessPath and serves its two URL lists.
 * loadAccessPath builds a classpath resource name from two core properties, parses the file with
 * XStream and replaces the shared object. The getters return the parsed lists themselves, and they
 * return null until a load has succeeded, so loadAccessPath must run before any check relies on
 * them.
 */
package id.co.solvolia.webapp.security.accesspath;

import com.thoughtworks.xstream.XStream;

import id.co.solvolia.core.config.Environtment;
import id.co.solvolia.core.config.LogFactory;
import id.co.solvolia.core.exception.GeneralException;
import id.co.solvolia.webapp.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.log4j.Level;

/**
 *<p>
 * Class untuk melakukan pengechekan url yang di access via browser
 *</p>
 *
 * @see AccessPath
 */
public class AccessPathFcd {
    /**
     * Object yang menampung representasi file accessPath.xml
     */
    private static AccessPath accessPath;

    /**
     * Method untuk load file accessPath.xml ke dalam object {@link AccessPath}
     * <pre>
     * Menggunakan {@link XStream} sebagai parsing,XML engine
     * <p>
     * Hirarki dari parsing file accessPath.xml
     *
     * <access>
     *      <urlNoSession>
     *              <!--
     *                 Value,proses,service yg tidak perlu session atau login
     *              -->
     *      </urlNoSession>
     *
     *      <urlNoPrivilegeCheck>
     *              <!--
     *                 nilai,proses,service yg tidak perlu dilakukan privilege check
     *              -->
     *      </urlNoPrivilegeCheck>
     * </access>
     *</p>
     *
     * @throws GeneralException
     */
    public static void loadAccessPath() throws GeneralException {
        // With location "config" and file "accessPath.xml", the name becomes
        // "/config/accessPath.xml"; the leading slash makes getResourceAsStream resolve from the
        // classpath root instead of this class's package.
        String fileName = new StringBuilder("/").append(Environtment.getCoreResourceReference().getProperty("core.resource.location")).append("/").append(Environtment.getCoreResourceReference().getProperty("core.access-path.file")).toString();
        LogFactory.writeLog(Application.LOGGER, Level.INFO, new StringBuilder("Loading module-access on [").append(fileName).append("]...").toString(), AccessPath.class);
        // A null stream means the resource was not found, which leads to the GeneralException in
        // the else branch.
        InputStream is = AccessPathFcd.class.getResourceAsStream(fileName);
        if (is != null) {
            XStream x = new XStream();
            // Maps the root element <access> onto AccessPath; its child elements map to fields of
            // the same name.
            x.alias("access", AccessPath.class);
            // Each successful load replaces the earlier object, so calling this again reloads the
            // file.
            accessPath = (AccessPath) x.fromXML(is);
            try {
                is.close();
            } catch (IOException e) {
                // A close failure is reported with the key io.ex even though accessPath has
                // already been replaced.
                throw new GeneralException("io.ex", e);
            }
            LogFactory.writeLog(Application.LOGGER, Level.INFO, new StringBuilder("access-path on [").append(fileName).append("] has been successfully loaded into memory...").toString(), AccessPathFcd.class);
        } else {
            throw new GeneralException(new StringBuilder("Cannot find file ").append(fileName).toString(), new Exception(new StringBuilder("Cannot find file ").append(fileName).toString()));
        }
    }

    /**
     * Method untuk mengambil object list representasi raw data file accessPath.xml di elemen <b>urlNoSession</b>
     * karna file accessPath.xml bersifat readOnly dan selalu dilakukan access pertama ketika web apps di startUP,
     * secara default libriry {@link XStream} secara default di setiap property adalah reference(list:urlNoSession) jadi ada sengketa di memory klo <br>
     * di lakukan set ke dalam method parameter get
     * @return List<String>
     */
    public static List<String> getUrlNoSession() {
        if (accessPath != null) {
            // Returns the list held by accessPath rather than a copy, so changes made by a caller
            // are seen by every later call.
            return accessPath.getUrlNoSession();
        } else {
            return null;
        }
    }

    /**
     * Method untuk mengambil object list representasi raw data file accessPath.xml di elemen <b>getUrlNoPrivilegeCheck</b>
     * karna file accessPath.xml bersifat readOnly dan selalu dilakukan access pertama ketika web apps di startUP.
     * secara default libriry {@link XStream} secara default di setiap property adalah reference(list:getUrlNoPrivilegeCheck) jadi ada sengketa di memory klo <br>
     * di lakukan set ke dalam method parameter get
     * @return List<String>
     */
    public static List<String> getUrlNoPrivilegeCheck() {
        if (accessPath != null) {
            // Like getUrlNoSession: null before loading, otherwise the shared list itself.
            return accessPath.getUrlNoPrivilegeCheck();
        } else {
            return null;
        }
    }
}
