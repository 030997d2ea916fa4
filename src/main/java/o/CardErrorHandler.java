package o;

/** The handling of an app error on a card (the error picks onTryAgain or onGenericError). */
public interface CardErrorHandler extends AppErrorScreen {
}
