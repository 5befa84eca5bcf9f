package com.oblanor.shanxiu.database.oodb.table;

/**
 * Base type of Id. Holds nothing.
 */
public class Property {

}
