package com.melderio.cyvonex.engine.network.exception

import java.io.IOException

/**
 * IOException subtype carrying only a message, so callers can catch it by type.
 */
class CaptchaCancelException(message: String) : IOException(message){
}
