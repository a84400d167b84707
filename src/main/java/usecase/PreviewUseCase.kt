/*
 * Empty class whose Class object a preview configuration names as its target class.
 */
package usecase

class PreviewUseCase
