package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for logFile complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="logFile">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="creationTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="file" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="lastModified" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="size" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="type" type="LogFileType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logFile", propOrder = { "creationTime", "file",
		"lastModified", "size", "type" })
public class LogFile {

	protected long creationTime;
	// file is base64Binary in the schema, so JAXB writes the bytes as base64 text. The array is
	// stored and returned by reference, so a caller who changes it after setFile or getFile
	// changes this object.
	protected byte[] file;
	protected long lastModified;
	// size is set on its own and is not derived from file.length. The two can differ, and file may
	// be null while size is non-zero.
	protected long size;
	// The enum is written as a plain string holding its constant name.
	@XmlSchemaType(name = "string")
	protected LogFileType type;

	/**
	 * Gets the value of the creationTime property.
	 * 
	 */
	public long getCreationTime() {
		// creationTime and lastModified are primitives and read as 0 when not set.
		return creationTime;
	}

	/**
	 * Sets the value of the creationTime property.
	 * 
	 */
	public void setCreationTime(long value) {
		this.creationTime = value;
	}

	/**
	 * Gets the value of the file property.
	 * 
	 * @return possible object is byte[]
	 */
	public byte[] getFile() {
		return file;
	}

	/**
	 * Sets the value of the file property.
	 * 
	 * @param value
	 *            allowed object is byte[]
	 */
	public void setFile(byte[] value) {
		this.file = value;
	}

	/**
	 * Gets the value of the lastModified property.
	 * 
	 */
	public long getLastModified() {
		return lastModified;
	}

	/**
	 * Sets the value of the lastModified property.
	 * 
	 */
	public void setLastModified(long value) {
		this.lastModified = value;
	}

	/**
	 * Gets the value of the size property.
	 * 
	 */
	public long getSize() {
		return size;
	}

	/**
	 * Sets the value of the size property.
	 * 
	 */
	public void setSize(long value) {
		this.size = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link LogFileType }
	 * 
	 */
	public LogFileType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link LogFileType }
	 * 
	 */
	public void setType(LogFileType value) {
		this.type = value;
	}

}
