package common;

import o.AppErrorScreen;

/** The handling of an app error on a card (the error picks onTryAgain or onGenericError). */
public interface ErrorHandler extends AppErrorScreen {
}
