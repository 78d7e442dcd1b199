/*
 * Declares no methods, so implementing it only adds the type.
 */
package com.xiaomi.push;

public interface Marker {
}
