/*
 * JPA entity for one field of a structure: its name, whether it is required, its type, an optional
 * value pattern, allowed file extensions and nested child fields. Child rows point to their parent
 * through a parent_id column, which forms a tree that is read in primary-key order.
 */
package nc.core.document.impl.entity.structure;

import java.util.List;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

import nc.core.document.util.enums.StructureFieldTypeEnum;

@Entity
public class StructureField {
    @Id
    @GeneratedValue
    private Integer id;
    private String name;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean required;
    private StructureFieldTypeEnum fieldTypeEnum;
    private String valueRegexp;
    /**
     * Extensions are stored as plain strings in a separate collection table.
     */
    @ElementCollection
    private List<String> allowedExtensionList;
    @OneToMany
    @JoinColumn(name = "parent_id")
    @OrderBy
    private List<StructureField> childStructureFieldList;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getRequired() {
        return required;
    }

    public StructureFieldTypeEnum getFieldTypeEnum() {
        return fieldTypeEnum;
    }

    public String getValueRegexp() {
        return valueRegexp;
    }

    public List<String> getAllowedExtensionList() {
        return allowedExtensionList;
    }

    public List<StructureField> getChildStructureFieldList() {
        return childStructureFieldList;
    }
}
