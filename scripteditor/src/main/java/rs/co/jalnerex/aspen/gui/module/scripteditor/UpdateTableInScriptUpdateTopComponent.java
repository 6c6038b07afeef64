/*
 * Holds a single mutable boolean that toUpdate() returns; it is false when the object is built
 * with no argument.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

public class UpdateTableInScriptUpdateTopComponent
{


	private boolean toUpdate;

	public UpdateTableInScriptUpdateTopComponent()
	{
	}

	public UpdateTableInScriptUpdateTopComponent(boolean toUpdate)
	{
		this.toUpdate = toUpdate;
	}

	public boolean toUpdate()
	{
		return toUpdate;
	}

	public void setToUpdate(boolean toUpdate)
	{
		this.toUpdate = toUpdate;
	}

}
