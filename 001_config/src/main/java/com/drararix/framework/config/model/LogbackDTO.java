/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.drararix.framework.config.model;

public class LogbackDTO {
}
