/*
 * Empty model class with no fields or methods.
 */
package ir.velvalor.varan.form.model;

public class CipEssInfo {
}
