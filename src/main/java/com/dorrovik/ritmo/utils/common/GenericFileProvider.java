/*
 * Declares an empty FileProvider subclass that keeps all inherited behavior unchanged.
 */
package com.dorrovik.ritmo.utils.common;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider
{
}
