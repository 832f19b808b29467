/*
 * Declares PromptBase as a final, empty subclass of BaseComponent with no members.
 */
package app.yubikey.prompt;

import base.BaseComponent;

public final class PromptBase extends BaseComponent {}
