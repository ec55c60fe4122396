/*
 * Error type for API failures. Constructors without a cause attach a new Exception, and the
 * no-argument one uses the message "error".
 */
package com.cydabex.app.utils

class ApiException : Throwable {
    constructor() : super("error", Exception())
    constructor(message: String) : super(message, Exception())
    constructor(cause: Throwable) : super(cause.toString(), cause)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
