package common;

import o.AppErrorHandler;

/** The handling of an app error on a card (the error picks onTryAgain or onGenericError). */
public interface ErrorHandler extends AppErrorHandler {
}
