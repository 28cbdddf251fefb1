/*
 * Unchecked application error raised for configuration problems, carrying only a message.
 */
package app.config;

import app.errors.AppException;

public final class ConfigException extends AppException {
   public ConfigException(String message) {
      super(message);
   }
}
