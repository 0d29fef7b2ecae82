package com.selvebex.railserviceplatform.app

import androidx.core.content.FileProvider

/**
 * A separate subclass lets its own manifest provider entry coexist with other FileProvider
 * declarations.
 */
class MFileProvider : FileProvider() {
}
