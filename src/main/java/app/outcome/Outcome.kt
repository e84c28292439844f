/*
 * Models the three ways an internal operation can end, each holding a message, so callers can
 * match success, failure or cancellation exhaustively in a when expression.
 */
package app.outcome

sealed class Outcome {
    /**
     *  内部执行成功
     * */
    data class Success(val msg: String) : Outcome() {
        override fun toString(): String {
            return "Success(msg=$msg)"
        }
    }

    /**
     *  内部执行失败
     * */
    data class Failed(val msg: String) : Outcome() {
        override fun toString(): String {
            return "FAILED(msg=$msg)"
        }
    }

    /**
     *  内部执行取消
     * * */
    data class Cancel(val msg: String): Outcome() {
        override fun toString(): String {
            return "Cancel(msg=$msg)"
        }
    }
}
