/*
 * Forwards log text and exceptions to one replaceable sink; with no sink set, each call does
 * nothing and the message lambda is never run.
 */
package app.logging

object Logger {

    /**
     * Volatile, so a sink assigned on one thread is seen by logging calls on others.
     */
    @Volatile
    var sink: LogSink? = null

    interface LogSink {

        fun writeMessage(
            message: String
        )

        fun writeThrowable(
            throwable: Throwable,
            message: String
        )
    }

    fun logException(
        throwable: Throwable,
        message: () -> String
    ) {

        sink?.writeThrowable(
            throwable,
            message()
        )
    }

    fun logMessage(
        message: () -> String
    ) {

        sink?.writeMessage(
            message()
        )
    }
}
