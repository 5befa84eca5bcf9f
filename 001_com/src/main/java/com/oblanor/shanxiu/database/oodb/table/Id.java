/*
 * Declares a subtype of Property that adds no members of its own.
 */
package com.oblanor.shanxiu.database.oodb.table;

public class Id extends Property {
   
}
