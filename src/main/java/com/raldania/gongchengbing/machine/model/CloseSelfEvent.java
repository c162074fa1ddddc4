/*
 * Has no fields or behaviour, so only its type can carry meaning.
 */
package com.raldania.gongchengbing.machine.model;

public class CloseSelfEvent {
}
