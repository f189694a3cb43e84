/*
 * Holds one private name field that has neither a getter nor a setter.
 */
package com.dorrovik.ritmo_core.model.update;

public class AppType {
    private String name;
}
