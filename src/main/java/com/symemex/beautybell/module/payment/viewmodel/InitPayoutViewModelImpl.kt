/*
 * Holds reusable RxJava function and consumer objects for a payout flow: an integer amount becomes
 * an InitPayoutRequest, a use case runs on it, its Result is routed to success, failure or
 * exception subjects, and true or false is pushed to a boolean subject. The class adds no members
 * of its own. Each lateinit field must be assigned before its object's apply or accept runs, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
package com.symemex.beautybell.module.payment.viewmodel

import com.symemex.beautybell.data.Result
import com.symemex.beautybell.domain.UseCase
import com.symemex.beautybell.module.payment.data.model.InitPayoutRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal

class InitPayoutViewModelImpl<E> : InitPayoutViewModel<E>, InitPayoutViewModelInput, InitPayoutViewModelOutput<E> {

    object ToPayoutRequest : Function<Int, InitPayoutRequest> {
        override fun apply(value: Int): InitPayoutRequest {
            // An amount of 150 becomes a request holding BigDecimal 150 with scale zero.
            return InitPayoutRequest(BigDecimal.valueOf(value.toLong()))
        }
    }

    class ExecuteUseCase<T>() : Function<Pair<Unit?, InitPayoutRequest>, Single<Result<T?>>?> {

        lateinit var useCase: UseCase<Result<T?>>

        override fun apply(pair: Pair<Unit?, InitPayoutRequest>): Single<Result<T?>>? {
            // Only the request half of the pair is used; the first element is ignored.
            return useCase.execute(pair.second)
        }
    }

    class EmitTrue() : Consumer<Pair<Int, String>> {

        lateinit var subject: PublishSubject<Boolean>

        override fun accept(pair: Pair<Int, String>) {
            // The pair's contents are ignored; every call emits true.
            subject.onNext(true)
        }
    }

    object EmptySource : ObservableSource<Unit?> {
        /**
         * Never calls onSubscribe, onNext or onComplete, so a subscriber gets no signal at all and
         * the source never terminates.
         */
        override fun subscribe(observer: Observer<in Unit?>) {}
    }

    object WrapException : Function<Throwable, Result<Any?>> {
        override fun apply(throwable: Throwable): Result<Any?> {
            return Result.Exception(throwable)
        }
    }

    class EmitFalse<T>() : Consumer<Result<T?>?> {

        lateinit var subject: PublishSubject<Boolean>

        override fun accept(result: Result<T?>?) {
            // Emits false for every result, including null.
            subject.onNext(false)
        }
    }

    class Dispatch<T>() : Function<Result<T?>, Observable<Unit?>> {

        lateinit var successSubject: PublishSubject<T?>
        lateinit var failureSubject: PublishSubject<Pair<Int, String>>
        lateinit var exceptionSubject: PublishSubject<Throwable>

        override fun apply(result: Result<T?>): Observable<Unit?> {
            // Each result reaches only the subject matching its subtype.
            when (result) {
                is Result.Success -> {
                    successSubject.onNext(result.response)
                }

                is Result.Failure -> {
                    failureSubject.onNext(Pair(result.status, result.errors))
                }

                is Result.Exception -> {
                    exceptionSubject.onNext(result.throwable)
                }
            }

            // Returning an empty Observable lets this serve as a flatMap step whose only effect is
            // the subject emission above.
            return Observable.empty<Unit?>()
        }

    }
}
