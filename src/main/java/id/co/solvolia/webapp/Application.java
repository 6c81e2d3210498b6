package id.co.solvolia.webapp;

/**
 *Environment class.<br>
 */

public class Application {
    /**
     * Identifier for application logger
     */
    public static final String LOGGER="id.co.solvolia.application";
}
