/*
 * Inherits all behavior from BlankAcitivity and adds no members of its own.
 */
package com.evlevio.koreaphone;

public class TestActivity extends BlankAcitivity {

}
